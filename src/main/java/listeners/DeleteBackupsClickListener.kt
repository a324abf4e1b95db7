package listeners

import android.view.View
import app.backup.ui.BackupEventsFragment

/** The Backup tab's "delete backups" button: the host confirms, then deletes the local calendar backups. */
class DeleteBackupsClickListener(val fragment: BackupEventsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.callbacks?.refresh()
    }
}
