/*
 * Captures two objects for two roles: a() returns the map that pm.b builds from d and e, while
 * invoke passes d, e and its argument to a_2.g0 for kind 0 or to a_2.s for any other kind.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.jm;
import com.yandex.mobile.ads.impl.l52;
import com.yandex.mobile.ads.impl.pm;

import java.util.Map;

public final class e0_2
        implements p_2.a_2, l52{
    // selects which of the merged callback bodies runs
    public final int c;
    public final Object d;
    public final Object e;

    @Override
    public final Map a() {return pm.b((pm) d, (jm) e);}

    public e0_2(Object key, Object value, int kind) {
        this.c = kind;
        this.d = key;
        this.e = value;
    }

    @Override
    public final void invoke(Object result) {
        switch (c) {
            case 0: a_2.g0((b_2.a_2) d, (ak) e, (b_2) result); break;
            default: a_2.s((b_2.a_2) d, (e_2) e, (b_2) result); break;
        }
    }
}
