/*
 * Handles the per-item actions of an archived file list: a tap asks for confirmation before
 * deleting, info opens the file through the host's callbacks, restore starts the event details
 * screen when allowed, and download observes the file's status for as long as the fragment's view
 * exists.
 */
package app.backup.ui

import app.list.FileListAdapter
import all.backup.restore.R
import com.applovin.exoplayer2.b0_2
import com.us.backup.model.FileInfo
import com.us.backup.ui.calendar.EventDetailsActivity
import dialogs.ConfirmDialog
import buttons.DialogButton
import app.archive.ArchivedItemObserver
import app.util.DialogUtils

class ArchivedEventListener(val fragment: FileListFragment) : FileListAdapter.FileActionListener {

    override fun onItemClick(fileInfo: FileInfo) {
        // Throws if the fragment is no longer attached to an activity.
        val activity = fragment.baseActivity!!
        val confirmDialog = ConfirmDialog(
            activity,
            fragment.getString(R.string.alert),
            fragment.getString(R.string.delet_backup) + "?",
            true,
            DialogButton(
                fragment.getString(R.string.okay),
                R.drawable.ic_done,
                DeleteFileAction(fragment, fileInfo, 0)
            ),
            DialogButton(
                fragment.getString(R.string.cancel),
                R.drawable.ic_close,
                b0_2.j
            )
        )
        confirmDialog.show()
    }

    override fun onItemInfo(fileInfo: FileInfo) {
        fragment.callbacks?.openFile(fileInfo)

    }

    override fun onRestore(fileInfo: FileInfo) {
        // Nothing happens when the check fails, and context!! throws if the fragment is detached.
        if (DialogUtils.canRestore(fragment.context!!, fileInfo.fileName)) {
            EventDetailsActivity.start(fragment.context!!, fileInfo)
        }
    }

    override fun onDownload(fileInfo: FileInfo) {
        // Without callbacks no observer is registered.
        fragment.callbacks?.observeFileStatus(fileInfo)
            ?.observe(fragment.viewLifecycleOwner, ArchivedItemObserver(fragment, 2))
    }

}
