/*
 * Turns ContactsAdapter row events into actions on an ArchivedContactsFragment. These are
 * confirmed deletion through DeferredActionRunner, selection toggling through the host listener,
 * uploads through uploadToDrive, opening the contacts viewer, and dropping removed files from the
 * adapter.
 */
package app.contacts

import app.list.ContactsAdapter
import all.backup.restore.R
import buttons.DialogButton
import dialogs.ConfirmDialogs
import com.us.backup.model.FileInfo
import com.us.backup.ui.contacts.ContactsDisplayActivity
import dialogs.ConfirmDialog
import app.backup.ui.DeferredActionRunner

class ContactsAdapterListener(private val fragment: ArchivedContactsFragment) : ContactsAdapter.AdapterListener {
    override fun showDeleteDialog(info: FileInfo?) {
        // A null file shows no dialog; the delete runs only when the okay button is pressed, and
        // the cancel button does nothing.
        if (info != null ) {
            val activity = fragment.hostActivity!!
            val title = fragment.getString(R.string.alert)
            val message = fragment.getString(R.string.delet_backup) + "?"
            val okayText = fragment.getString(R.string.okay)
            val okayAction = DeferredActionRunner(fragment, info, 1)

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
    }

    override fun onOpenItem(item: FileInfo?) {
        if (item != null) {
            fragment.listener?.toggleSelection(item)
        }
    }

    override fun openContacts(item: FileInfo?) {
        // The item is passed on even when null, and context!! throws if the fragment is detached.
        ContactsDisplayActivity.start(fragment.context!!, item)
    }

    override fun onItemRemoved(file: FileInfo?) {
        // Refreshing the buttons after removal keeps their count in step with the adapter.
        fragment.adapter?.removeItem(file)
        fragment.updateButtons()
    }

    override fun onUploadRequested(info: FileInfo?) {
        if (info != null) {
            // A single file is wrapped in a list so it takes the multi-file upload path. That path
            // cancels instead when the host is not in selection mode, and clears the selection
            // afterwards.
            fragment.uploadToDrive(listOf(info))
        }
    }

}
