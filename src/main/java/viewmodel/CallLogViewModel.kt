package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.backup.jobs.FileRepo
import app.backup.jobs.restoreCallLogsTask
import com.us.backup.model.FileInfo
import com.us.backup.model.ProgressUpdate
import app.backup.repo.CallLogDeleteLocalFileCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** View model of the call-log screens: holds the shared [FileRepo] and starts restores and deletions on it. */
class CallLogViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val repository: FileRepo = FileRepo.get(application)

    val repo: FileRepo
        get() = repository

    val fileRepo: FileRepo
        get() = repository

    /** Restores the backup file of that name into the device call log, posting the progress. */
    fun restore(fileName: String): MutableLiveData<ProgressUpdate> {
        val progress = MutableLiveData<ProgressUpdate>()
        repository.launch { restoreCallLogsTask(repository, fileName, progress) }
        return progress
    }

    /** Deletes the local backup file; posts whether it is gone. */
    fun deleteFile(info: FileInfo): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        repository.launch(block = CallLogDeleteLocalFileCoroutine(repository, info, result, null) as suspend CoroutineScope.() -> Unit)
        return result
    }

    fun deleteBackup(info: FileInfo): MutableLiveData<Boolean> = deleteFile(info)
}
