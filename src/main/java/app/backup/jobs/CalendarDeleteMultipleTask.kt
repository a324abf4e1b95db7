package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import com.us.backup.model.FileInfo
import app.backup.repo.CalenderEventsRepo as CalendarEventsRepo
import java.io.File

class CalendarDeleteMultipleTask(
    private val files: List<FileInfo>?,
    private val result: MutableLiveData<Boolean>,
    private val repo: CalendarEventsRepo
) {

    suspend fun run() {
        try {
            // Each name is resolved in the backup folder. A null list posts true, and the first
            // exception posts false.
            files?.forEach {
                File(repo.pathProvider.backupDirectory(), it.fileName).delete()
            }
            result.postValue(true)
        } catch (ignore: Exception) {
            result.postValue(false)
        }
    }
}
