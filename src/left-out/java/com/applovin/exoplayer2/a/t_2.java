/*
 * Forwards each event, with a captured target, an index and two captured values, to one of two
 * static helpers.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.bt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;
import com.yandex.mobile.ads.impl.tc1;

public final class t_2 implements p_2.a_2, bt0.a_2 {
  public final int c;
  public final Object e;
  public final int d;
  public final Object f;
  public final Object g;

  public t_2(Object target, int index, Object first, Object second, int kind) {
    c = kind;
    e = target;
    d = index;
    f = first;
    g = second;
  }

  @Override
  public final void invoke(Object obj) {
    // Kind 0 casts the values to an.e_2 and the event to b_2; any other kind uses tc1.e_2 and
    // l8_2, so mismatched inputs fail at the cast.
    switch (c) {
      case 0:
        a_2.f0((b_2.a_2) e, d, (an.e_2) f, (an.e_2) g, (b_2) obj);
        return;
      default:
        mo.h0((l8_2.a_2) e, d, (tc1.e_2) f, (tc1.e_2) g, (l8_2) obj);
        return;
    }
  }
}
