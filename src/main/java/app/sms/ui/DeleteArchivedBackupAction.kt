package app.sms.ui

import com.us.backup.model.FileInfo
import dialogs.ConfirmDialogs
import dialogbase.DialogHolder

/** OK of "delete backup?" on the SMS Local tab: deletes that local backup file. */
internal class DeleteArchivedBackupAction(
    private val fragment: ArchivedSmsFragment,
    private val fileInfo: FileInfo,
) : ConfirmDialogs.ConfirmCallback {
    override fun onClick(dialog: DialogHolder) {
        fragment.viewModel?.deleteBackup(fileInfo)
    }
}
