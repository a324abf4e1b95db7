/*
 * Turns a Drive folder listing into AppNode entries for the .apks archives only, and posts them to
 * the caller's LiveData.
 */
package backup.ui.base

import androidx.lifecycle.MutableLiveData
import app.util.DialogUtils
import com.us.backup.model.AppNode
import com.us.backup.model.GoogleDriveFileHolder

class ListApkFilesTask(
        private val holders: List<GoogleDriveFileHolder>?,
        private val data: MutableLiveData<List<AppNode>>,
        private val activity: BaseActivity
) {
    fun run() {
        val nodes = ArrayList<AppNode>()
        // A null listing posts an empty list.
        if (holders != null) {
            for (holder in holders) {
                // Keep only .apks archives
                if (holder.name.endsWith(".apks")) {
                    // A holder whose node cannot be built is skipped, not failing the whole
                    // listing.
                    try {
                        nodes.add(AppNode(holder.name, holder.id, holder.size, holder.createdTime.value,
                                DialogUtils.getApkFilePath(activity, holder.name)))
                    } catch (e: Exception) {
                        // ignore exception
                    }
                }
            }
        }
        // postValue, so run may be called off the main thread.
        data.postValue(nodes)
    }

}
