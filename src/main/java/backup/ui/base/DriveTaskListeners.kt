package backup.ui.base

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.us.backup.model.AppNode
import com.us.backup.model.FileInfo
import com.us.backup.model.GoogleDriveFileHolder

/** Stores the id of the app's Drive folder; after a sign-in (startBackup) also marks the screen signed in. */
class UploadBackupSuccessListener(private val activity: BaseActivity, private val startBackup: Boolean) : OnSuccessListener<String> {
    override fun onSuccess(folderId: String?) {
        activity.preferenceManager.prefs.edit().putString("DRIVE_FOLDER_ID", folderId).apply()
        if (startBackup) activity.signInState.postValue(true)
    }
}

/** A Drive delete that succeeded posts true. */
class DeleteSuccessListener(private val data: MutableLiveData<Boolean>) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        data.postValue(true)
    }
}

/** A Drive delete that failed posts false. */
class DeleteFailureListener(private val data: MutableLiveData<Boolean>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        data.postValue(false)
    }
}

/** A Drive download that succeeded posts true. */
class DownloadSuccessListener(private val data: MutableLiveData<Boolean>) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        data.postValue(true)
    }
}

/** A Drive download that failed posts false. */
class DownloadFailureListener(private val data: MutableLiveData<Boolean>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        e.printStackTrace()
        data.postValue(false)
    }
}

/** Turns the Drive folder's listing into the app backups (".apks") it holds. */
class ListAppsSuccessListener(private val activity: BaseActivity, private val data: MutableLiveData<List<AppNode>>) : OnSuccessListener<List<GoogleDriveFileHolder>?> {
    override fun onSuccess(holders: List<GoogleDriveFileHolder>?) {
        ListApkFilesTask(holders, data, activity).run()
    }
}

/** Keeps the Drive files whose name ends with fullName and posts them as FileInfo entries. */
class ListFilesSuccessListener(private val activity: BaseActivity, private val data: MutableLiveData<List<FileInfo>>, private val fullName: String) : OnSuccessListener<List<GoogleDriveFileHolder>?> {
    override fun onSuccess(holders: List<GoogleDriveFileHolder>?) {
        data.postValue(holders.orEmpty().filter { it.name.endsWith(fullName) }.map { FileInfo(it.name, it.id) })
    }
}

/** A Drive listing that failed posts null. */
class ListFilesFailureListener(private val data: MutableLiveData<List<FileInfo>>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        data.postValue(null)
    }
}
