package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.backup.SmsDeleter
import app.backup.jobs.SmsRepo
import app.backup.jobs.restoreSmsTask
import app.backup.repo.SmsFilesLoader
import app.util.DialogUtils
import com.us.backup.model.FileInfo
import com.us.backup.model.ProgressUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * View model of the SMS screens: holds the SmsRepo, and runs on it the restore of a backup file,
 * the deletion of every SMS on the device and the deletion of a local backup file.
 */
class ContactViewModel(application: Application) : AndroidViewModel(application) {
    val repo: SmsRepo = SmsRepo.get(application)

    /** Restores the named backup file of the backup folder into the device's SMS. */
    fun restoreSms(fileName: String): MutableLiveData<ProgressUpdate> {
        val progress = MutableLiveData<ProgressUpdate>()
        repo.launch { restoreSmsTask(repo, fileName, progress) }
        return progress
    }

    fun deleteAllSms(): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        repo.launch {
            try {
                SmsDeleter.get(getApplication()).deleteAllSms()
                result.postValue(true)
            } catch (e: Exception) {
                result.postValue(false)
            }
        }
        return result
    }

    fun deleteBackup(fileInfo: FileInfo?): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        repo.launch {
            val path = DialogUtils.getApkFilePath(getApplication(), fileInfo?.fileName ?: "")
            result.postValue(fileInfo != null && File(path).delete())
            // The Local tab observes the repo's list of backups, so it shows the file gone.
            repo.launch(block = SmsFilesLoader(repo, null) as suspend CoroutineScope.() -> Unit)
        }
        return result
    }
}
