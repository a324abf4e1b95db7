/*
 * Connects the archived events list adapter to its fragment. Delete asks for confirmation, restore
 * opens the file through the host callbacks, and details starts the event screen. Removal
 * refreshes the selection buttons, and upload sends the file through the fragment's Drive upload.
 * Every click handler returns early on a null file.
 */
package app.backup.ui

import app.list.ContactsAdapter
import all.backup.restore.R
import com.us.backup.model.FileInfo
import com.us.backup.ui.calendar.EventDetailsActivity
import common.DismissAction
import dialogs.ConfirmDialog
import buttons.DialogButton

class BackupActionListener(val fragment: ArchivedEventsFragment) :
    ContactsAdapter.AdapterListener {

    override fun onDeleteClick(file: FileInfo?) {
        file ?: return
        val activity = fragment.baseActivity!!
        // Confirming runs DeleteArchivedFileAction for this file; cancelling only dismisses the
        // dialog.
        val confirmDialog = ConfirmDialog(
            activity,
            fragment.getString(R.string.alert),
            fragment.getString(R.string.delet_backup) + "?",
            true,
            DialogButton(
                fragment.getString(R.string.okay),
                R.drawable.ic_done,
                DeleteArchivedFileAction(fragment, file)
            ),
            DialogButton(
                fragment.getString(R.string.cancel),
                R.drawable.ic_close,
                DismissAction
            )
        )
        confirmDialog.show()
    }

    override fun onRestoreClick(file: FileInfo?) {
        file ?: return
        fragment.callbacks?.openFile(file)
    }

    override fun onOpenDetails(file: FileInfo?) {
        EventDetailsActivity.start(fragment.context!!, file ?: return)
    }

    override fun onItemRemoved(fileInfo: FileInfo?) {
        fragment.adapter?.run {
            removeItem(fileInfo)
        }
        // Runs after removal so the buttons are recomputed from the adapter's current selection.
        fragment.updateButtons()
    }

    override fun onUploadClick(file: FileInfo?) {
        file ?: return
        fragment.uploadToDrive(listOf(file))
    }

}
