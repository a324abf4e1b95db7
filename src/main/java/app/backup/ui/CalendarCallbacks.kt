/*
 * Declares what a host activity supplies to the calendar backup fragments: selection state,
 * per-file LiveData for checked, status, open and delete states, and commands to back up, refresh,
 * cancel or run an action.
 */
package app.backup.ui

import androidx.lifecycle.MutableLiveData
import com.us.backup.model.BackupActionType
import com.us.backup.model.FileInfo

interface CalendarCallbacks {

    fun isSelectionMode(): Boolean

    fun isFileChecked(fileInfo: FileInfo): MutableLiveData<Boolean>

    fun onBackup()

    fun cancelAll()

    fun observeFileStatus(fileInfo: FileInfo): MutableLiveData<Boolean>

    fun openFile(file: FileInfo): MutableLiveData<Boolean>

    fun refresh()

    val selectedFiles: MutableLiveData<List<FileInfo>>

    fun observeLoading(): MutableLiveData<Boolean>

    fun getDeleteState(fileInfo: FileInfo): MutableLiveData<Boolean>

    fun runAction(actionType: BackupActionType)

}
