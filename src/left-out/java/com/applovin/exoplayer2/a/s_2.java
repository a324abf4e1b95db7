/*
 * Forwards each event, with a captured target and index, to one of two static helpers.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.bt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;

public final class s_2 implements p_2.a_2, bt0.a_2 {
  public final int c;
  public final Object e;
  public final int d;

  public s_2(Object target, int index, int kind) {
    c = kind;
    e = target;
    d = index;
  }

  @Override
  public final void invoke(Object obj) {
    // Kind 0 needs a b_2 event and any other kind needs an l8_2 event; a mismatch fails at the
    // cast.
    switch (c) {
      case 0:
        a_2.n((b_2.a_2) e, d, (b_2) obj);
        return;
      default:
        mo.j0((l8_2.a_2) e, d, (l8_2) obj);
        return;
    }
  }
}
