package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.backup.jobs.CalEventsRestoreJob
import app.backup.jobs.CalendarDeleteAllBackupsTask
import app.backup.jobs.CalendarDeleteFileTask
import app.backup.repo.CalenderEventsRepo
import com.us.backup.model.FileInfo
import com.us.backup.model.ProgressUpdate
import kotlinx.coroutines.launch

/**
 * The calendar screens' view model (its callers name it SmsViewModel): local calendar backup
 * files and the restore of their events, run on the calendar repo.
 */
open class SmsViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository: CalenderEventsRepo = CalenderEventsRepo.get(application)
    val repo: CalenderEventsRepo get() = repository

    /** Deletes a local calendar backup file (CalendarDeleteFileTask); posts true once it is gone. */
    fun deleteFile(fileInfo: FileInfo?): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        repository.launch { CalendarDeleteFileTask(repository, fileInfo!!, result).run() }
        return result
    }

    /** Deletes every local calendar backup (.callevent) of the backup folder (CalendarDeleteAllBackupsTask). */
    fun deleteAllBackups(): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        repository.launch { CalendarDeleteAllBackupsTask(repository, result).run() }
        return result
    }

    fun deleteBackup(fileInfo: FileInfo?): MutableLiveData<Boolean> = deleteFile(fileInfo)

    /**
     * Restores the events of a backup file into the device calendar (CalEventsRestoreJob), posting
     * WORKING per event, then SUCCESS or ERROR.
     */
    fun convertFile(fileName: String?): MutableLiveData<ProgressUpdate> {
        val progress = MutableLiveData<ProgressUpdate>()
        repository.launch { CalEventsRestoreJob(repository, fileName!!, progress).run() }
        return progress
    }

    fun restore(fileName: String?): MutableLiveData<ProgressUpdate> = convertFile(fileName)
}
