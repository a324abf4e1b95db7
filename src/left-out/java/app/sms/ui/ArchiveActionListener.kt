/*
 * Handles per-file actions from the SMS backup list on behalf of SmsBackupsFragment. Delete opens
 * a confirmation dialog whose okay and cancel buttons carry their own callbacks. Restore runs
 * through the fragment's listener, or is queued as a pending RESTORE_ALL_SMS request when that
 * listener cannot restore yet. View first checks the backup file with BackupFileUtils, and upload
 * observes the upload result on the fragment's view lifecycle.
 */
package app.sms.ui

import all.backup.restore.R
import com.us.backup.model.FileInfo
import com.us.backup.model.PendingActionType
import com.us.backup.ui.sms.ConversationSelectorActivity
import buttons.DialogButton
import dialogs.ConfirmDialog
import app.list.FileListAdapter
import app.storage.BackupFileUtils
import com.applovin.exoplayer2.a.n0_2
import com.applovin.exoplayer2.k0_2

internal class ArchiveActionListener(
    private val fragment: SmsBackupsFragment,
) : FileListAdapter.FileActionListener {
    override fun onDeleteClick(fileInfo: FileInfo) {
        ConfirmDialog(
            fragment.hostActivity!!,
            fragment.getString(R.string.alert),
            fragment.getString(R.string.delet_backup) + "?",
            true,
            DialogButton(
                fragment.getString(R.string.okay),
                R.drawable.ic_done,
                n0_2(fragment, fileInfo, 3),
            ),
            DialogButton(
                fragment.getString(R.string.cancel),
                R.drawable.ic_close,
                k0_2.e,
            ),
        ).show()
    }

    override fun onRestoreClick(fileInfo: FileInfo) {
        val current = fragment.listener
        // With a null listener, the ?. call below does nothing, so the restore is dropped. With a
        // listener that refuses, the file is kept as a pending restore-all action instead.
        if (current == null || !current.canRestoreSms()) {
            fragment.listener?.requestPendingAction(PendingActionType.RESTORE_ALL_SMS, fileInfo)
            return
        }

        current.restoreSms(fileInfo)
    }

    override fun onViewClick(fileInfo: FileInfo) {
        val context = fragment.context!!
        // Stops before launching the selector when checkFile rejects the named file.
        if (!BackupFileUtils.checkFile(context, fileInfo.fileName)) {
            return
        }

        ConversationSelectorActivity.Launcher.start(
            fragment.hostActivity!!,
            fileInfo,
        )
    }

    override fun onUploadClick(fileInfo: FileInfo) {
        // If there is no listener or uploadBackup returns null, nothing is observed. The observer
        // is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        fragment.listener?.uploadBackup(fileInfo)?.observe(fragment.viewLifecycleOwner, BackupUploadObserver(fragment))
    }
}
