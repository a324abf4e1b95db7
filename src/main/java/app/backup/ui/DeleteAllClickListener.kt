package app.backup.ui

import android.view.View

/** The Backup tab's "delete all calendar events" button: asks the host to confirm. */
class DeleteAllClickListener(val fragment: BackupEventsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.callbacks?.onBackup()
    }
}
