/*
 * Starts a full backup. It builds one BackupNode per selected type, all sharing an action type
 * resolved once, and sends the list to BackupServiceBase as the BACKUP_NODES extra. It then shows
 * a dialog telling the user to follow progress in the notification bar.
 */
package app.backup.actions

import all.backup.restore.R
import android.content.Intent
import app.util.DialogUtils
import com.us.backup.model.BackupNode
import com.us.backup.ui.BackupAll
import kotlin.jvm.internal.Lambda

internal class BackupAllStartAction(private val backup: BackupAll) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val list = arrayListOf<BackupNode>()
        val actionType = backup.resolveActionType()
        // With nothing selected, the service still starts and receives an empty list.
        for (type in backup.selectedTypes) {
            list.add(BackupNode(type, actionType))
        }
        // Unlike the auto-backup path, this adds no AUTO_BACKUP node and saves nothing to
        // preferences. The ArrayList travels through the Serializable overload of putExtra.
        backup.startService(
            Intent(backup.applicationContext, com.us.backup.services2.BackupServiceBase::class.java)
                .putExtra("BACKUP_NODES", list)
        )
        DialogUtils.showDialog(
            backup,
            backup.getString(R.string.backup_started),
            backup.getString(R.string.check_notification_bar_for_progress),
            true,
            BackupAllRunnable(backup)
        )
    }
}
