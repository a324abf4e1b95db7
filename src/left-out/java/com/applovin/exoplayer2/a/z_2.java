/*
 * Holds an owner, an argument and a kind code, and on invoke casts them and passes them with the
 * receiver to one of two static methods.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.bt0;
import com.yandex.mobile.ads.impl.g52;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;

public final class z_2 implements p_2.a_2, bt0.a_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public z_2(Object owner, Object arg, int kind) {
        this.c = kind;
        this.d = owner;
        this.e = arg;
    }

    @Override
    public final void invoke(Object receiver) {
        int kind = this.c;
        Object arg = this.e;
        Object owner = this.d;
        // Kind 0 sends a String argument to a_2.c; any other kind sends a g52 argument to mo.B.
        switch (kind) {
            case 0:
                a_2.c((b_2.a_2) owner, (String) arg, (b_2) receiver);
                return;
            default:
                mo.B((l8_2.a_2) owner, (g52) arg, (l8_2) receiver);
                return;
        }
    }
}
