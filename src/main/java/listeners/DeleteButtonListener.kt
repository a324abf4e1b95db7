/*
 * Asks the user to confirm deleting the Local tab's checked backups, and hands the okay button a
 * runner for them.
 */
package listeners

import all.backup.restore.R
import android.view.View
import app.backup.ui.ArchivedEventsFragment
import app.backup.ui.DeferredActionRunner
import buttons.DialogButton
import common.DismissAction
import dialogs.ConfirmDialog

/** The Local tab's delete button: after a confirm, deletes the checked backup files (DeferredActionRunner kind 0). */
class DeleteButtonListener(val fragment: ArchivedEventsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // If the fragment is detached or has no adapter, no dialog is shown.
        val activity = fragment.baseActivity ?: return
        // The selection is copied, so changes to it while the dialog is open do not change what
        // gets deleted.
        val selected = ArrayList(fragment.adapter?.selectedFiles ?: return)
        ConfirmDialog(activity,
            fragment.getString(R.string.alert),
            fragment.getString(R.string.delete_backups) + "?",
            true,
            DialogButton(fragment.getString(R.string.okay), R.drawable.ic_done, DeferredActionRunner(fragment, selected, 0)),
            DialogButton(fragment.getString(R.string.cancel), R.drawable.ic_close, DismissAction)
        ).show()
    }
}
