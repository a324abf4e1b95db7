/*
 * Wraps a stored target and a boolean flag as one single-argument callback; invoke casts its
 * argument and passes all three to one of two static methods, chosen by kind.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.bt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;

public final class b0_2
        implements p_2.a_2, bt0.a_2{
    // selects which of the merged callback bodies runs
    public final int c;
    public final Object e;
    public final boolean d;

    public b0_2(Object target, boolean flag, int kind) {
        this.c = kind;
        this.e = target;
        this.d = flag;
    }

    @Override
    public final void invoke(Object player) {
        switch (c) {
            case 0: a_2.i((b_2.a_2) e, d, (b_2) player); break;
            // Every kind other than 0 takes this branch, so kind must agree with the real type of
            // e and of the argument, or the casts fail.
            default: mo.u((l8_2.a_2) e, d, (l8_2) player); break;
        }
    }

}
