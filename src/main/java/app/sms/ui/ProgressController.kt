package app.sms.ui

import androidx.lifecycle.MutableLiveData
import com.us.backup.model.BackupActionType
import com.us.backup.model.FileInfo
import com.us.backup.model.PendingActionType

/**
 * The host of the SMS tabs (SmsActivity): backs up, restores, deletes and lists SMS backups for
 * BackupSmsFragment, ArchivedSmsFragment and ProgressFragment. The fragments name some members
 * differently; those are given here in terms of the host's own.
 */
interface ProgressController {
    fun startBackup(actionType: BackupActionType)
    fun onConversationBackupRequested(actionType: BackupActionType)
    fun restoreBackup(actionType: BackupActionType)
    fun restoreFile(fileInfo: FileInfo): MutableLiveData<Boolean>
    fun downloadFile(fileInfo: FileInfo?): MutableLiveData<Boolean>
    fun deleteBackupFile(fileInfo: FileInfo?): MutableLiveData<Boolean>
    fun deleteFile(fileInfo: FileInfo?): MutableLiveData<Boolean>
    fun confirmDeleteBackups()
    fun confirmDeleteAllSms()
    fun requestDefaultSmsApp(pendingActionType: PendingActionType, fileInfo: FileInfo?)
    fun getSmsFiles(): MutableLiveData<List<FileInfo>>
    fun getLoadingState(): MutableLiveData<Boolean>
    fun reload()
    fun isSignedIn(): Boolean
    fun isDefaultSmsApp(): Boolean

    fun isDriveSignedIn(): Boolean = isSignedIn()

    fun signInToDrive() = reload()

    fun canRestoreSms(): Boolean = isDefaultSmsApp()

    fun requestPendingAction(pendingActionType: PendingActionType, fileInfo: FileInfo?) =
        requestDefaultSmsApp(pendingActionType, fileInfo)

    fun restoreSms(fileInfo: FileInfo) {
        restoreFile(fileInfo)
    }

    fun onBackupRequested(actionType: BackupActionType) = startBackup(actionType)
}

/** The name BackupSmsFragment and ArchivedSmsFragment give their host. */
typealias ContactsFileFilter = ProgressController
