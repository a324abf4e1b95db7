package app.ui.listeners

import android.view.View
import app.sms.ui.BackupSmsFragment
import app.sms.ui.BackupTitleSetter

/** Click on the backup-folder header (kind 3, BackupSmsFragment): picks the folder and shows it. */
class StorageHeaderClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = target as BackupSmsFragment
        fragment.runAction(BackupTitleSetter(fragment))
    }
}
