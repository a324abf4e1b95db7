/*
 * Copies a switch preference's new checked state onto the switch. The cast throws if the value is
 * not a Boolean, and returning false stops the framework from applying it again.
 */
package com.rz.backup.ui.fragments

import androidx.preference.Preference
import androidx.preference.SwitchPreference

class ReminderChangeListener(private val switchPreference: SwitchPreference) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        val isEnabled = newValue as Boolean
        switchPreference.isChecked = isEnabled

        return false
    }
}
