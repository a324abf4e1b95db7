/*
 * Single-argument callback holding one b_2.a_2 target; invoke passes it, with the argument cast to
 * b_2, to a_2.I for kind 0 or to a_2.m for any other kind.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class c_2
        implements p_2.a_2{
    // selects which of the merged callback bodies runs
    public final int c;
    public final b_2.a_2 d;

    public c_2(b_2.a_2 target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void invoke(Object player) {
        switch (this.c) {
            case 0: a_2.I(d, (b_2) player); break;
            default: a_2.m(d, (b_2) player); break;
        }
    }
}
