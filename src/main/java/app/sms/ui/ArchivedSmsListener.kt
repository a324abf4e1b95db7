/*
 * Reacts to row actions in ArchivedSmsFragment's list, reading the fragment's listener and adapter
 * on each call instead of caching them. Delete asks for confirmation and passes the file to
 * FileDeleteCallback. Restore goes through the listener or becomes a pending restore-all request.
 * Select toggles the row and refreshes the buttons, and upload sends a one-item list through the
 * fragment's Drive upload path.
 */
package app.sms.ui

import all.backup.restore.R
import com.us.backup.model.FileInfo
import com.us.backup.model.PendingActionType
import com.us.backup.ui.sms.ConversationSelectorActivity
import buttons.DialogButton
import dialogs.ConfirmDialog
import app.list.ContactsAdapter
import com.applovin.exoplayer2.a.q0_2

internal class ArchivedSmsListener(
    private val fragment: ArchivedSmsFragment,
) : ContactsAdapter.AdapterListener {
    override fun onDeleteClick(fileInfo: FileInfo?) {
        // A null file opens no dialog.
        fileInfo?.let { target ->
            ConfirmDialog(
                fragment.hostActivity!!,
                fragment.getString(R.string.alert),
                fragment.getString(R.string.delet_backup) + "?",
                true,
                DialogButton(
                    fragment.getString(R.string.okay),
                    R.drawable.ic_done,
                    FileDeleteCallback(fragment, target),
                ),
                DialogButton(
                    fragment.getString(R.string.cancel),
                    R.drawable.ic_close,
                    q0_2.h,
                ),
            ).show()
        }
    }

    override fun onRestoreClick(fileInfo: FileInfo?) {
        val current = fragment.listener
        // Without a listener the request is dropped. A listener that cannot restore yet receives
        // the file, which may be null, as a pending restore-all action.
        if (current == null || !current.canRestoreSms()) {
            fragment.listener?.requestPendingAction(PendingActionType.RESTORE_ALL_SMS, fileInfo)
            return
        }
        // When restoring is allowed but fileInfo is null, nothing happens.
        fileInfo?.let(current::restoreSms)
    }

    override fun onViewClick(fileInfo: FileInfo?) {
        ConversationSelectorActivity.Launcher.start(
            fragment.hostActivity!!,
            fileInfo,
        )
    }

    override fun onSelectClick(fileInfo: FileInfo?) {
        fragment.adapter?.toggleSelection(fileInfo)
        // Runs after the toggle so the labels reflect the new selection count.
        fragment.updateButtons()
    }

    override fun onUploadClick(fileInfo: FileInfo?) {
        fileInfo?.let {
            // Uses the same sign-in check and service start as the bulk upload, then clears the
            // whole selection.
            fragment.uploadToDrive(listOf(fileInfo))
        }
    }
}
