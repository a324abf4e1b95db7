/*
 * Wraps the SmsContactHelper constructor as a one-argument callable for SmsContactHelperFactory;
 * invoke casts its argument to Context, so any other type throws ClassCastException.
 */
package app.backup;

import android.content.Context;

public final class SmsContactHelperCtor extends ub.j_2 implements tb.l_2 {
    public static final SmsContactHelperCtor INSTANCE = new SmsContactHelperCtor();

    public SmsContactHelperCtor() {
        super(1, SmsContactHelper.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        Context context = (Context) value;
        f.b_2.x(context, "p0");
        return new SmsContactHelper(context);
    }
}
