/*
 * Sets the chosen language on its list preference, shows the matching entry as the summary and
 * recreates the host activity to apply it.
 */
package com.rz.backup.ui.fragments

import androidx.preference.ListPreference
import androidx.preference.Preference

class LanguageChangeListener(
    private val listPreference: ListPreference,
    private val fragment: SettingsFragment
) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        listPreference.value = newValue.toString()
        listPreference.summary = listPreference.entry

        // Recreate the activity to apply the new language
        fragment.activity?.recreate()

        // The value is already set on the preference, so false keeps the framework from applying
        // it again.
        return false
    }
}
