// Stand-in for the zipoapps premium-only preference, written from the click handler that reads it
// (com/applovin/exoplayer2/a/l0_2.java): d is the app's own click listener, f() tells whether the
// preference is locked.
package com.zipoapps.premiumhelper.ui.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import premium.PremiumHelper;

/** A preference that only paying users may use; others are sent to the premium offer. */
public class PremiumPreference extends Preference {
    /** The app's own click listener, run when the preference is not locked. */
    public Preference.OnPreferenceClickListener d;

    public PremiumPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True while the user has no active purchase. */
    public boolean f() {
        return !PremiumHelper.getInstance().hasActivePurchase();
    }
}
