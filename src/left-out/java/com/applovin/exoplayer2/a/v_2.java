/*
 * Forwards each event, with a captured target, two captured values, an IOException and a flag, to
 * one of two static helpers chosen by kind.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.bt0;
import com.yandex.mobile.ads.impl.ft0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;
import com.yandex.mobile.ads.impl.uw0;

import java.io.IOException;

public final class v_2 implements p_2.a_2, bt0.a_2 {
  public final int c;
  public final Object f;
  public final Object g;
  public final Object h;
  public final IOException d;
  public final boolean e;

  public v_2(Object target, Object first, Object second, IOException error, boolean flag, int kind) {
    c = kind;
    f = target;
    g = first;
    h = second;
    d = error;
    e = flag;
  }

  @Override
  public final void invoke(Object obj) {
    // Kind 0 casts the values to j_2 and m_2 and the event to b_2; any other kind uses ft0, uw0
    // and l8_2, and the error and flag pass through unchanged in both cases.
    switch (c) {
      case 0:
        a_2.B((b_2.a_2) f, (j_2) g, (m_2) h, d, e, (b_2) obj);
        return;
      default:
        mo.S((l8_2.a_2) f, (ft0) g, (uw0) h, d, e, (l8_2) obj);
        return;
    }
  }
}
