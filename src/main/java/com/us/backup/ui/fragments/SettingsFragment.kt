/*
 * Builds the settings screen from an XML preference resource kept in a private preferences file,
 * then fills in the backup folder summary. It also attaches listeners to the reminder switch, the
 * night-mode switch and the folder entry. The app's own PreferenceManager is loaded in
 * onCreatePreferences and exposed through getAppPreferences, so it is valid only after that call.
 */
package com.us.backup.ui.fragments

import all.backup.restore.R
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.applovin.exoplayer2.callbacks.g0_2
import com.applovin.exoplayer2.callbacks.z_2
import com.applovin.exoplayer2.m.p_2
import app.util.DialogUtils
import app.util.PreferenceManager

class SettingsFragment : PreferenceFragmentCompat() {
    /**
     * Safe cast in onAttach: a host without SettingsListener leaves this null instead of failing.
     */
    var listener: SettingsListener? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        listener = activity as? SettingsListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? SettingsListener
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Reached through getPreferenceManager() because the preferenceManager property declared
        // below hides the inherited one; the file name must be set before the resource loads so
        // the switches read and write that file.
        getPreferenceManager().sharedPreferencesName = SHARED_PRIVATE
        setPreferencesFromResource(R.xml.settings_pref, SHARED_PRIVATE)
        preferenceManager =
            PreferenceManager.getAppPreferences(requireContext()) as PreferenceManager
        val folderPref = findPreference<Preference>("BackupFolder")
        folderPref?.summary =
            DialogUtils.formatFolderPath(preferenceManager.getBackupFolder(), requireContext())

        (findPreference<Preference>(BACKUP_REMAINDER) as SwitchPreference).let {
            // The cast does not allow null, so a resource lacking this key throws here instead of
            // skipping the switch.
            it.onPreferenceChangeListener = p_2(it, 7)
        }

        (findPreference<Preference>(NIGHT_MODE) as SwitchPreference).let {
            it.onPreferenceChangeListener = g0_2(this, it,
                4)
        }

        folderPref?.let {
            it.onPreferenceClickListener = z_2(this, it,
                4)
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The app's PreferenceManager, not the androidx one; uninitialized until onCreatePreferences
     * runs.
     */
    lateinit var preferenceManager: PreferenceManager
    companion object {
        private const val NIGHT_MODE = "NIGHT_MODE"
        private const val SHARED_PRIVATE = "SHARED_PRIVATE"
        private const val BACKUP_REMAINDER = "BACKUP_REMAINDER"
        const val DEFAULT_VALUE = 0
    }
    interface SettingsListener {
        fun onDarkThemeUnavailable()
    }

    /** The app's preferences, as the preference listeners read them. */
    fun getAppPreferences(): PreferenceManager = preferenceManager
}
