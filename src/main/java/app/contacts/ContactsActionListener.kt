/*
 * Contract a host implements for the contact fragments, which obtain it by casting the host in
 * onAttach. They use it to check selection mode, switch backup actions, toggle selection, cancel
 * work and observe per-file LiveData.
 */
package app.contacts

import androidx.lifecycle.MutableLiveData
import com.us.backup.model.BackupActionType
import com.us.backup.model.FileInfo

interface ContactsActionListener {
    fun isSelectionMode(): Boolean
    fun setActionEnabled(type: BackupActionType, enable: Boolean)
    fun getSelectedFiles2(): MutableLiveData<List<FileInfo>>
    fun toggleSelection(info: FileInfo): MutableLiveData<Boolean?>?
    fun getItemProgress(info: FileInfo): MutableLiveData<Boolean?>?
    fun observeLoading(): MutableLiveData<Boolean>
    fun getItemSize(info: FileInfo): MutableLiveData<Boolean?>?
    fun getItemStatus(info: FileInfo): MutableLiveData<Boolean?>?
    fun cancelAll()
    fun refresh2()
    fun reload()
}
