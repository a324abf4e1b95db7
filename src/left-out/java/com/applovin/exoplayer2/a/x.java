/*
 * Holds an owner, an argument and a kind code, and on invoke casts them and passes them with the
 * receiver to one of two static methods.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.ao;
import com.yandex.mobile.ads.impl.bt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;

public final class x implements p_2.a_2, bt0.a_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public x(Object owner, Object arg, int kind) {
        this.c = kind;
        this.d = owner;
        this.e = arg;
    }

    @Override
    public final void invoke(Object receiver) {
        int kind = this.c;
        Object arg = this.e;
        Object owner = this.d;
        // Kind 0 sends an Exception argument to a_2.o; any other kind sends an ao argument to
        // mo.s.
        switch (kind) {
            case 0:
                a_2.o((b_2.a_2) owner, (Exception) arg, (b_2) receiver);
                return;
            default:
                mo.s((l8_2.a_2) owner, (ao) arg, (l8_2) receiver);
                return;
        }
    }
}
