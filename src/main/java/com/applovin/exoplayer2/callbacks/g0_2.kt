/*
 * Handles changes to a night-mode switch in settings. When the stored IN_APP_DARK_THEME flag is
 * true, the new value goes into the switch, is saved under NIGHT_MODE and selects the matching
 * AppCompat night mode. Otherwise the switch is forced off and the fragment's listener, if set, is
 * told dark theme is unavailable.
 */
package com.applovin.exoplayer2.callbacks

import all.backup.restore.R
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import androidx.preference.TwoStatePreference
import com.us.backup.ui.fragments.SettingsFragment

// Shared callback whose behaviour depends on [type] and the captured targets.
class g0_2(
    val target1: Any,
    val target2: Any,
    val type: Int
) : Preference.OnPreferenceChangeListener {


    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val fragment = target1 as SettingsFragment
        val nightMode: TwoStatePreference = target2 as SwitchPreference
        if (fragment.getAppPreferences().prefs.getBoolean("IN_APP_DARK_THEME", false)) {
            nightMode.isChecked = newValue as Boolean
            val prefs = fragment.getAppPreferences()
            val checked = nightMode.isChecked
            prefs.prefs.edit().putBoolean("NIGHT_MODE", checked).apply()
            if (nightMode.isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        } else {
            nightMode.isChecked = false
            fragment.listener?.onDarkThemeUnavailable()
        }
        // Returning false keeps the framework from applying newValue itself, so the switch holds
        // only what the branches above set.
        return false
    }
}
