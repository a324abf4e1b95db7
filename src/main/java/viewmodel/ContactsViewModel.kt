package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.backup.jobs.ContactsDeleteFileTask
import app.backup.jobs.ContactsRestoreTask
import com.us.backup.model.FileInfo
import com.us.backup.model.ProgressUpdate
import com.us.backup.repo.ContactsRepo
import kotlinx.coroutines.launch
import all.backup.restore.R
import app.backup.DriveServiceHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn

/**
 * The contacts screens' view model: runs the repository's jobs and hands back their results as LiveData.
 */
class ContactsViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val repository: ContactsRepo = ContactsRepo.get(application)

    /** Deletes one backup file of the backup folder. */
    fun deleteBackupFile(info: FileInfo): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        repository.launch { ContactsDeleteFileTask(repository, info, result).run() }
        return result
    }

    fun deleteArchivedFile(info: FileInfo) = deleteBackupFile(info)

    /** Writes the contacts of a backup file back to the device, posting the progress. */
    fun restoreFile(fileName: String): MutableLiveData<ProgressUpdate> {
        val progress = MutableLiveData<ProgressUpdate>()
        repository.launch { ContactsRestoreTask(repository, fileName, progress).run() }
        return progress
    }

    /** Deletes every contact of the device; true once done, false if it failed. */
    fun getItems(): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        repository.launch {
            try {
                repository.cleaner.clearContacts()
                result.postValue(true)
            } catch (e: Exception) {
                result.postValue(false)
            }
        }
        return result
    }

    /** Deletes a backup file from the signed-in account's Drive; false when none is signed in or it fails. */
    fun deleteBackup(info: FileInfo): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        val app = getApplication<Application>()
        val account = GoogleSignIn.getLastSignedInAccount(app)
        repository.launch {
            try {
                DriveServiceHelper.createDriveService(app, account!!, app.getString(R.string.app_name))
                    .files().delete(info.id).execute()
                result.postValue(true)
            } catch (e: Exception) {
                result.postValue(false)
            }
        }
        return result
    }

    /** Deletes every `.contacts` file of the backup folder. */
    fun deleteAllBackups(): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        repository.launch {
            try {
                val files = java.io.File(repository.storage.backupPath()).listFiles(app.backup.repo.ContactFilesFilter.INSTANCE)
                result.postValue(files?.map { it.delete() }?.all { it } ?: true)
            } catch (e: Exception) {
                result.postValue(false)
            }
        }
        return result
    }
}
