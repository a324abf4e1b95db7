package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.backup.repo.CalenderEventsRepo
import app.backup.repo.CallEventFileFilter
import app.util.DialogUtils
import com.us.backup.model.FileInfo
import com.us.backup.model.ProgressType
import com.us.backup.model.ProgressUpdate
import kotlinx.coroutines.launch
import java.io.File

/**
 * The calendar screens' view model (its callers name it SmsViewModel): local calendar backup
 * files and the restore of their events, run on the calendar repo.
 */
open class SmsViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository: CalenderEventsRepo = CalenderEventsRepo.get(application)
    val repo: CalenderEventsRepo get() = repository

    /** Deletes a local calendar backup file; posts true once it is gone. */
    fun deleteFile(fileInfo: FileInfo?): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        repository.launch {
            result.postValue(File(repository.pathProvider.backupDirectory(), fileInfo?.fileName ?: "").delete())
        }
        return result
    }

    /** Deletes every local calendar backup (.callevent) of the backup folder; posts true when done. */
    fun deleteAllBackups(): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        repository.launch {
            File(repository.pathProvider.backupDirectory()).listFiles(CallEventFileFilter.INSTANCE)?.forEach { it.delete() }
            result.postValue(true)
        }
        return result
    }

    fun deleteBackup(fileInfo: FileInfo?): MutableLiveData<Boolean> = deleteFile(fileInfo)

    /**
     * Restores the events of a backup file into the device calendar (the writer skips an event
     * whose title is already in its time window), posting WORKING per event, then SUCCESS or ERROR.
     */
    fun convertFile(fileName: String?): MutableLiveData<ProgressUpdate> {
        val progress = MutableLiveData<ProgressUpdate>()
        repository.launch {
            try {
                val holder = DialogUtils.parseCalEvents(DialogUtils.readFile(repository.context, fileName))
                val events = holder.listCalEvents
                events.forEachIndexed { i, event ->
                    repository.eventStore.insertEvent(event)
                    progress.postValue(ProgressUpdate(ProgressType.WORKING, i + 1, events.size))
                }
                progress.postValue(ProgressUpdate(ProgressType.SUCCESS, 0, 0))
            } catch (e: Exception) {
                progress.postValue(ProgressUpdate(ProgressType.ERROR, 0, 0))
            }
        }
        return progress
    }

    fun restore(fileName: String?): MutableLiveData<ProgressUpdate> = convertFile(fileName)
}
