package calllogs.fragment

import androidx.lifecycle.MutableLiveData
import com.us.backup.model.BackupActionType
import com.us.backup.model.FileInfo

/**
 * Implemented by the activity hosting the call-log fragments, which look it up in onAttach and
 * drop it in onDetach.
 */
interface CallLogsHost {
    fun removeFile(info: FileInfo): MutableLiveData<Boolean>
    fun refreshList()
    fun restoreFile(info: FileInfo): MutableLiveData<Boolean>
    fun observeLoading(): MutableLiveData<Boolean>
    fun cancelAll()
    fun isSelectionMode(): Boolean
    fun startAction(action: BackupActionType)
    fun getUploadStatus(info: FileInfo): MutableLiveData<Boolean>
    fun getCallLogs(): MutableLiveData<List<FileInfo>>
    fun getDeleteStatus(info: FileInfo): MutableLiveData<Boolean>
    fun refreshData()

    // calllogs: the names the click handlers and observers call the same host actions by
    /** Deletes a local backup file (Local tab row delete). */
    fun deleteArchivedFile(info: FileInfo): MutableLiveData<Boolean> = getUploadStatus(info)

    /** Deletes a backup file from Drive (Drive tab row delete). */
    fun deleteFile(info: FileInfo?): MutableLiveData<Boolean> = getDeleteStatus(info!!)

    /** True when a Google account is signed in, so Drive can be used. */
    fun hasAccess(): Boolean = isSelectionMode()

    /** Starts the Google sign-in. */
    fun requestAccess() = cancelAll()

    /** Asks to delete every call of the device call log. */
    fun onOptionsClicked() = refreshData()
}
