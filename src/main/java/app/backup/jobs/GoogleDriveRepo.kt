/*
 * Wraps an optional Drive service helper and uploads text through it. uploadFile submits a
 * DriveUploadTask built from the name, MIME type and content to the helper's own executor and
 * returns the resulting Task.
 */
package app.backup.jobs

import android.content.Context
import app.backup.DriveServiceHelper
import app.backup.DriveFileResolveTask as DriveUploadTask
import app.util.SingletonHolder as RepoFactory
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.us.backup.model.GoogleDriveFileHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class GoogleDriveRepo(private val context: Context): CoroutineScope {
    companion object : RepoFactory<GoogleDriveRepo, Context>(::GoogleDriveRepo) {
        /** The services' name for the one shared instance. */
        fun create(context: Context): GoogleDriveRepo = get(context)
    }
    /**
     * Stays null until assigned from outside; while null, uploadFile returns null and starts no
     * work.
     */
    var driveHelper: DriveServiceHelper? = null
    /** The services read the signed-in helper under this name. */
    val driveService: DriveServiceHelper? get() = driveHelper

    /**
     * Coroutines started in this scope run on the Default dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = kotlinx.coroutines.Dispatchers.Default

    fun uploadFile(fileName: String, content: String, mimeType: String?): Task<GoogleDriveFileHolder>? {
        return driveHelper?.let {
            Tasks.call(it.executor, DriveUploadTask(it, fileName, mimeType, content))
        }
    }
}
