/*
 * Holds three captured objects and serves two roles: as a preference click listener it sends a
 * support mail from an Activity context, and as a single-argument callback its invoke forwards the
 * captured objects, cast by kind, to one of two static methods. Each role reads d, e and f as
 * different types, so an instance built for one role fails with ClassCastException if used for the
 * other.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Context;

import androidx.preference.Preference;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.bt0;
import com.yandex.mobile.ads.impl.eo;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;
import com.yandex.mobile.ads.impl.ye0;
import com.zipoapps.premiumhelper.ui.preferences.common.PremiumSupportPreference;

import intrinsics.KotlinIntrinsics;

import support.SupportMail;

public final class c0_2
        implements p_2.a_2, bt0.a_2, Preference.OnPreferenceClickListener{
    // selects which of the merged callback bodies runs
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Context context = (Context) this.d;
        String email = (String) this.e;
        PremiumSupportPreference owner = (PremiumSupportPreference) this.f;
        KotlinIntrinsics.checkNotNullParameter(context, "$context");
        KotlinIntrinsics.checkNotNullParameter(email, "$email");
        KotlinIntrinsics.checkNotNullParameter(owner, "this$0");
        KotlinIntrinsics.checkNotNullParameter(preference, "it");
        // A non-Activity context skips the mail, but the method still returns true, so the click
        // counts as handled either way; owner.e goes in as the third argument.
        if (context instanceof Activity) {
            SupportMail.send((Activity) context, email, owner.e);
        }
        return true;
    }


    public c0_2(Object context, Object email, Object owner, int kind) {
        this.c = kind;
        this.d = context;
        this.e = email;
        this.f = owner;
    }

    @Override
    public final void invoke(Object target) {
        switch (this.c) {
            case 0: a_2.l((b_2.a_2) d, (com.applovin.exoplayer2.v_2) e, (h_2) f, (b_2) target); break;
            // Any kind but 0 casts d, e and f to the second set of types.
            default: mo.i((l8_2.a_2) d, (ye0) e, (eo) f, (l8_2) target); break;
        }
    }
}
