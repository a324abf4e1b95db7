/*
 * Contract for the host of the archive screens; ArchivedAppsFragment obtains it by casting its
 * context in onAttach and keeps null when the cast fails.
 */
package app.archive

import androidx.lifecycle.MutableLiveData
import com.us.backup.model.AppNode
import com.us.backup.model.BackupActionType

interface ArchiveCallbacks {
    fun performAction(actionType: BackupActionType, selectedApps: ArrayList<AppNode>)
    fun getAppList(): MutableLiveData<List<AppNode>>
    fun observeLoading(): MutableLiveData<Boolean>
    fun cancelAll()
    fun isSelectionMode(): Boolean
    fun getSelectionState(node: AppNode): MutableLiveData<Boolean>
    fun download(appNodes: ArrayList<AppNode>)
}
