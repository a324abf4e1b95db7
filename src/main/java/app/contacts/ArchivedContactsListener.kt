/*
 * Handles file-row events from FileListAdapter for a DriveFragment. A row click asks for
 * confirmation before DeleteFileAction deletes the file. The info action toggles the file's
 * selection through the fragment's listener. Restore opens the contacts viewer only when
 * DialogUtils.canOpen accepts the file name. Download observes the listener's progress data for
 * that file.
 */
package app.contacts

import app.list.FileListAdapter
import all.backup.restore.R
import app.archive.ArchivedItemObserver
import buttons.DialogButton
import dialogs.ConfirmDialogs
import com.us.backup.model.FileInfo
import com.us.backup.ui.contacts.ContactsDisplayActivity
import dialogs.ConfirmDialog
import app.backup.ui.DeleteFileAction
import app.util.DialogUtils

class ArchivedContactsListener(private val fragment: DriveFragment) : FileListAdapter.FileActionListener {
    override fun onItemClick(item: FileInfo?) {
        val activity = fragment.hostActivity!!
        val title = fragment.getString(R.string.alert)
        val message = fragment.getString(R.string.delet_backup) + "?"
        val okayText = fragment.getString(R.string.okay)
        // The delete runs only when the okay button is pressed; the cancel button does nothing.
        val okayAction = DeleteFileAction(fragment, item, 1)

        val okayButton = DialogButton(
            label = okayText,
            iconRes = R.drawable.ic_done,
            onClick = okayAction
        )

        val cancelText = fragment.getString(R.string.cancel)
        val cancelAction = ConfirmDialogs.ConfirmCallback { }

        val cancelButton = DialogButton(
            label = cancelText,
            iconRes = R.drawable.ic_close,
            onClick = cancelAction
        )

        ConfirmDialog(
            activity = activity,
            title = title,
            message = message,
            cancelable = true,
            okayButton = okayButton,
            cancelButton = cancelButton
        ).show()
    }

    override fun onItemInfo(item: FileInfo?) {
        if (fragment.listener != null) {
            // item!! throws if the adapter passes a null file.
            fragment.listener?.toggleSelection(item!!)
        }
    }

    override fun onRestore(item: FileInfo?) {
        if (DialogUtils.canOpen(fragment.context!!, item?.getFileName())) {
            ContactsDisplayActivity.start(fragment.context!!, item)
        }
    }

    override fun onDownload(item: FileInfo?) {
        // Observing with viewLifecycleOwner removes the observer when the fragment's view is
        // destroyed; a null listener or null progress data means nothing is observed.
        fragment.listener
            ?.getItemProgress(item!!)
            ?.observe(fragment.viewLifecycleOwner, ArchivedItemObserver(fragment, 4))
    }

}
