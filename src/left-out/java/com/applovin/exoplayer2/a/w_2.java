/*
 * Holds an owner, an argument and a kind code, and on invoke casts them and passes them with the
 * receiver to one of three static methods.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.ao;
import com.yandex.mobile.ads.impl.bt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;

public final class w_2 implements p_2.a_2, bt0.a_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public w_2(Object owner, Object arg, int kind) {
        this.c = kind;
        this.d = owner;
        this.e = arg;
    }

    @Override
    public final void invoke(Object receiver) {
        int kind = this.c;
        Object arg = this.e;
        Object owner = this.d;
        // Kind 0 passes an e_2 argument to a_2.G and kind 1 passes an am argument to a_2.k. Any
        // other kind, such as 2, passes an ao argument to mo.W.
        switch (kind) {
            case 0:
                a_2.G((b_2.a_2) owner, (e_2) arg, (b_2) receiver);
                return;
            case 1:
                a_2.k((b_2.a_2) owner, (am) arg, (b_2) receiver);
                return;
            default:
                mo.W((l8_2.a_2) owner, (ao) arg, (l8_2) receiver);
                return;
        }
    }
}
