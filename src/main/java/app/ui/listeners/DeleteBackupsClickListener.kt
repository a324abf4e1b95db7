package app.ui.listeners

import android.view.View
import app.sms.ui.BackupSmsFragment

/** Click on "delete backups" (kind 3, BackupSmsFragment): the host asks to delete all SMS backups. */
class DeleteBackupsClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        (target as BackupSmsFragment).listener?.confirmDeleteBackups()
    }
}
