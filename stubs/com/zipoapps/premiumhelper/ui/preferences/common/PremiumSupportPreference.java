// Stand-in for the zipoapps "contact support" preference, written from the click handler that reads
// it (com/applovin/exoplayer2/a/c0_2.java): e is the support address for paying users.
package com.zipoapps.premiumhelper.ui.preferences.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

/** The support entry of the settings; paying users write to their own address. */
public class PremiumSupportPreference extends Preference {
    /** Support e-mail address for paying users. */
    public String e;

    public PremiumSupportPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
