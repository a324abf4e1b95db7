/*
 * Builds the settings screen from an XML resource, stored in a named shared-preferences file. It
 * wires handlers for the backup folder, language, reminder and night-mode preferences. Night mode
 * can be turned on only when the app's PreferenceManager allows it. Otherwise the switch is reset
 * and the host is asked to prompt for login through SettingsListener, if the host implements it.
 */
package com.rz.backup.ui.fragments

import all.backup.restore.R
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import utils.AppUtils
import utils.PreferenceManager

class SettingsFragment : PreferenceFragmentCompat() {

    interface SettingsListener {
        fun onLoginRequired()
    }

    private var listener: SettingsListener? = null
    /**
     * This is the app's own utils.PreferenceManager, separate from the framework manager returned
     * by getPreferenceManager().
     */
    lateinit var preferenceManager: PreferenceManager

    companion object {
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must be set before inflating, so the preferences read and write this file instead of the
        // default one.
        getPreferenceManager().sharedPreferencesName = "SHARED_PRIVATE"
        setPreferencesFromResource(R.xml.settings_pref, "SHARED_PRIVATE")

        preferenceManager = PreferenceManager.getInstance(requireContext())

        val backupFolder = findPreference("BackupFolder")
        val filePath = preferenceManager.backupFolder
        backupFolder.summary = AppUtils.getDisplayPath(filePath, requireContext())

        // The hard casts throw if the XML declares a different preference type for these keys.
        val pref = findPreference("APP_LANGUAGE") as ListPreference
        pref.apply {
            summary = entry
            onPreferenceChangeListener = LanguageChangeListener(this, this@SettingsFragment)
        }

        val reminderPref = findPreference("BACKUP_REMAINDER") as SwitchPreference
        reminderPref.apply {
            onPreferenceChangeListener = ReminderChangeListener(this)
        }

        val nightModePref = findPreference("NIGHT_MODE") as SwitchPreference
        // When night mode is allowed, the handler writes the flag explicitly and sets the app-wide
        // default night mode. Otherwise it forces the switch off and asks the host to prompt for
        // login.
        nightModePref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            if (preferenceManager.canUseNightMode()) {
                val isDarkMode = newValue as Boolean
                nightModePref.isChecked = isDarkMode
                preferenceManager.sharedPreferences.edit()
                    .putBoolean(
                        "NIGHT_MODE",
                        nightModePref.isChecked
                    ).apply()
                val nightMode =
                    if (isDarkMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
                AppCompatDelegate.setDefaultNightMode(nightMode)
            } else {
                nightModePref.isChecked = false
                listener?.onLoginRequired()
            }
            // The handler returns false because the switch state and the stored flag are already
            // updated above.
            false
        }

        backupFolder.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                activity?.let {
                    // The callback stores the picked path and updates the summary with its display
                    // form, so the screen matches the stored folder.
                    AppUtils.pickFolder(it) { selectedPath ->
                        // Handle the selected path
                        preferenceManager.backupFolder = selectedPath
                        backupFolder.summary = AppUtils.getDisplayPath(selectedPath, requireContext())
                    }
                }
                return false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The soft cast leaves the listener null for hosts without SettingsListener, and the login
        // prompt is then skipped.
        listener = activity as? SettingsListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? SettingsListener
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener means a late night-mode change cannot call a detached host.
        listener = null
    }
}
