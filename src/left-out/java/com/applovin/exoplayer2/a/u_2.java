/*
 * Forwards each event, with a captured target and flag, to one of two static helpers.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.bt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;

public final class u_2 implements p_2.a_2, bt0.a_2 {
  public final int c;
  public final Object e;
  public final boolean d;

  public u_2(Object target, boolean flag, int kind) {
    c = kind;
    e = target;
    d = flag;
  }

  @Override
  public final void invoke(Object obj) {
    // Kind 0 goes to a_2.A with a b_2 event; any other kind goes to mo.E with an l8_2 event.
    switch (c) {
      case 0:
        a_2.A((b_2.a_2) e, d, (b_2) obj);
        return;
      default:
        mo.E((l8_2.a_2) e, d, (l8_2) obj);
        return;
    }
  }
}
