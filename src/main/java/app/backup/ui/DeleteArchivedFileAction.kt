package app.backup.ui

import com.us.backup.model.FileInfo
import dialogbase.DialogHolder
import dialogs.ConfirmDialogs

/** OK of the Local tab's "delete backup?" dialog: the host deletes the file, which then leaves the list. */
class DeleteArchivedFileAction(val fragment: ArchivedEventsFragment, val file: FileInfo) : ConfirmDialogs.ConfirmCallback {
    override fun onClick(dialog: DialogHolder) {
        dialog.dismiss()
        fragment.callbacks?.isFileChecked(file)?.observe(fragment.viewLifecycleOwner, FileRemovalObserver(fragment, file))
    }
}
