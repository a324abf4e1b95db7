/*
 * Saves the auto-backup setup and updates the screen to match. It builds a list of BackupNode
 * entries with an AUTO_BACKUP node first, then one node per selected type. Every node shares the
 * same action type. It turns the list into JSON with Gson and stores it in preferences, along with
 * the start time and the cycle spinner position. It then dismisses the progress indicator, shows a
 * success dialog whose callback is AutoBackupRunnable, shows the active-backup view and relabels
 * the save button as update.
 */
package app.backup.actions

import all.backup.restore.R
import android.view.View
import app.util.DialogUtils
import com.google.gson.Gson
import com.us.backup.model.BackupNode
import com.us.backup.ui.AutoBackup
import kotlin.jvm.internal.Lambda

internal class AutoBackupSaveAction(private val backup: AutoBackup) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val list = arrayListOf<BackupNode>()
        val actionType = backup.resolveActionType()
        // The AUTO_BACKUP marker always comes first, so with two selected types the stored list
        // holds three nodes.
        list.add(
            BackupNode(com.us.backup.model.BackupType.AUTO_BACKUP, actionType)
        )
        for (type in backup.selectedTypes) {
            list.add(BackupNode(type, actionType))
        }
        val json = Gson().toJson(list)
        // Each value is written through its own editor and apply(), so the three writes are queued
        // one by one rather than committed as a single batch.
        backup.preferenceManager.prefs.edit().putString("BACKUP_NODES", json).apply()
        backup.preferenceManager.prefs.edit().putLong("BACKUP_START_TIME", backup.startTime).apply()
        // The spinner's index is stored, not its label, so reading it back relies on the spinner
        // keeping the same item order.
        backup.preferenceManager.prefs.edit().putInt("BACKUP_CYCLE", backup.binding.cycleSpinner.selectedItemPosition).apply()
        DialogUtils.dismissProgress(backup)
        DialogUtils.showDialog(
            backup,
            backup.getString(R.string.success),
            backup.getString(R.string.auto_backup_saved),
            true,
            AutoBackupRunnable(backup)
        )
        backup.binding.activeBackupView.visibility = View.VISIBLE
        backup.binding.saveButton.text = backup.getString(R.string.update)
    }
}
