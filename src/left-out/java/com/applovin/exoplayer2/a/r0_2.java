/*
 * Packs an owner, an argument and a kind code into one callback that serves two invoke forms. The
 * two-argument form always forwards to a_2.M with the flags and ignores the kind. The one-argument
 * form sends kind 1 to a_2.E with a String argument. Any other kind goes to mo.R with an Exception
 * argument.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.bt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;

public final class r0_2 implements p_2.b_2, p_2.a_2, bt0.a_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public r0_2(Object owner, Object arg, int kind) {
        this.c = kind;
        this.d = owner;
        this.e = arg;
    }

    @Override
    public final void invoke(Object receiver, m_2 flags) {
        a_2.M((a_2) this.d, (an) this.e, (b_2) receiver, flags);
    }

    @Override
    public final void invoke(Object receiver) {
        int kind = this.c;
        Object arg = this.e;
        Object owner = this.d;
        switch (kind) {
            case 1:
                a_2.E((b_2.a_2) owner, (String) arg, (b_2) receiver);
                return;
            default:
                mo.R((l8_2.a_2) owner, (Exception) arg, (l8_2) receiver);
                return;
        }
    }
}
