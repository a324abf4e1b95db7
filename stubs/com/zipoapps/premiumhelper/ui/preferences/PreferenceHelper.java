// Stand-in for the zipoapps helper that marks premium-only preferences with a lock, written from its
// one subclass (app/prefs/PremiumIntListPreference.java): a is the title view, b() tells premium,
// c() shows the lock, d() refreshes the mark.
package com.zipoapps.premiumhelper.ui.preferences;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import premium.PremiumHelper;

/** Marks a premium-only preference's title with a lock while the user has no purchase. */
public class PreferenceHelper {
    /** The preference's title view, once bound. */
    public TextView a;

    public PreferenceHelper(Context context, AttributeSet attrs) {
    }

    /** True when the user has an active purchase. */
    public boolean b() {
        return PremiumHelper.getInstance().hasActivePurchase();
    }

    /** Shows the lock next to the title. */
    public void c() {
        if (a != null) {
            a.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_lock_lock, 0);
        }
    }

    /** Shows or clears the lock to match the purchase state. */
    public void d() {
        if (b()) {
            if (a != null) {
                a.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            c();
        }
    }
}
