/*
 * Stores an owner, an int argument and a kind code, and on invoke passes all three with the
 * receiver to a_2.X for kind 0 or to a_2.Z for any other kind.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class n_2 implements p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final int e;

    public n_2(b_2.a_2 owner, int arg, int kind) {
        this.c = kind;
        this.d = owner;
        this.e = arg;
    }

    @Override
    public final void invoke(Object receiver) {
        switch (this.c) {
            case 0:
                a_2.X(this.d, this.e, (b_2) receiver);
                return;
            default:
                a_2.Z(this.d, this.e, (b_2) receiver);
                return;
        }
    }
}
