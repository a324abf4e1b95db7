package com.applovin.exoplayer2.callbacks

import androidx.preference.Preference
import app.util.DialogUtils
import com.us.backup.ui.fragments.SettingsFragment

/**
 * Merged click callback; kind 4 (Settings' BackupFolder preference) opens the folder picker and
 * stores the chosen folder, showing it as the preference's summary.
 */
class z_2(val target1: Any, val target2: Any, val type: Int) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = target1 as SettingsFragment
        val folderPref = target2 as Preference
        fragment.activity?.let { activity ->
            DialogUtils.show(activity) { path ->
                fragment.getAppPreferences().setBackupFolder(path)
                folderPref.summary = DialogUtils.formatFolderPath(path, activity)
            }
        }
        return false
    }
}
