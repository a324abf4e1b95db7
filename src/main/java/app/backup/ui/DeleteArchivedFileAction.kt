package app.backup.ui

import androidx.lifecycle.Observer
import com.us.backup.model.FileInfo
import dialogbase.DialogHolder
import dialogs.ConfirmDialogs

/** OK of the Local tab's "delete backup?" dialog: the host deletes the file, which then leaves the list. */
class DeleteArchivedFileAction(val fragment: ArchivedEventsFragment, val file: FileInfo) : ConfirmDialogs.ConfirmCallback {
    override fun onClick(dialog: DialogHolder) {
        dialog.dismiss()
        fragment.callbacks?.isFileChecked(file)?.observe(fragment.viewLifecycleOwner, Observer { deleted ->
            if (deleted == true) {
                fragment.files?.remove(file)
                fragment.adapter?.selectedFiles?.remove(file)
                fragment.adapter?.submitList(fragment.files?.let { ArrayList(it) })
                fragment.updateEmptyView(fragment.files)
                fragment.updateButtons()
            }
        })
    }
}
