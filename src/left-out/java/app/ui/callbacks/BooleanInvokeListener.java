/*
 * Forwards invoke, with the stored target, the stored boolean flag and the invoked argument, to
 * the static helper Y in com.applovin.exoplayer2.a.a_2, casting each to the type that helper
 * expects.
 */
package app.ui.callbacks;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.material.navigation.NavigationBarView;

public final class BooleanInvokeListener implements NavigationBarView.b_2, p_2.a_2 {
    public final Object target;
    public final boolean flag;

    public BooleanInvokeListener(Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object t) {
        com.applovin.exoplayer2.a.a_2.Y((com.applovin.exoplayer2.a.b_2.a_2) target, flag,
                (com.applovin.exoplayer2.a.b_2) t);
    }
}
