package listeners

import android.view.View
import app.backup.ui.BackupEventsFragment

/** The Backup tab's Drive chip: checking it without a signed-in account unchecks it and starts sign-in. */
class ChipDriveClickListener(val fragment: BackupEventsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val callbacks = fragment.callbacks ?: return
        if (fragment.binder.chipDrive.isChecked && !callbacks.isSelectionMode()) {
            fragment.binder.chipDrive.isChecked = false
            callbacks.cancelAll()
        }
    }
}
