package calllogs.fragment

import androidx.lifecycle.MutableLiveData
import com.us.backup.model.BackupActionType
import com.us.backup.model.FileInfo

/**
 * Implemented by the activity hosting the call-log fragments, which look it up in onAttach and
 * drop it in onDetach.
 */
interface CallLogsHost {
    fun removeFile(info: FileInfo?): MutableLiveData<Boolean>
    fun refreshLiveData()
    fun restoreFile(info: FileInfo?): MutableLiveData<Boolean>
    fun syncFiles(): MutableLiveData<Boolean>
    fun cancelAll()
    fun isSelectionMode(): Boolean
    fun startAction(action: BackupActionType?)
    fun uploadFile(info: FileInfo?): MutableLiveData<Boolean>
    fun getCallLogs(): MutableLiveData<List<FileInfo>>
    fun shareFile(info: FileInfo?): MutableLiveData<Boolean>
    fun updateUi()
}
