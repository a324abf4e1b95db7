package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.backup.DriveFileLister
import app.backup.DriveServiceHelper
import app.backup.jobs.GoogleDriveRepo
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.us.backup.model.GoogleDriveFileHolder

/** View model of every BaseActivity screen: holds the Drive helper and lists the app's Drive folder. */
class BackupViewModel(application: Application) : AndroidViewModel(application) {
    val repository = DriveRepository(GoogleDriveRepo.get(application))

    /** Lists the files of the Drive folder; null while no account is connected. */
    @Suppress("UNCHECKED_CAST")
    fun listFiles(folderId: String?): Task<List<GoogleDriveFileHolder>?>? {
        val helper = repository.driveHelper ?: return null
        return Tasks.call(helper.executor, DriveFileLister(folderId, helper)) as Task<List<GoogleDriveFileHolder>?>
    }
}

/** The Drive helper of the signed-in account, replaced on every start and sign-in; kept in the services' GoogleDriveRepo. */
class DriveRepository(private val shared: GoogleDriveRepo) {
    var driveHelper: DriveServiceHelper?
        get() = shared.driveHelper
        set(value) { shared.driveHelper = value }
}
