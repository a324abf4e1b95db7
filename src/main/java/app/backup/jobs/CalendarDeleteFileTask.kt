package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import com.us.backup.model.FileInfo
import app.backup.repo.CalenderEventsRepo as CalendarEventsRepo
import java.io.File

class CalendarDeleteFileTask(
    private val repo: CalendarEventsRepo,
    private val file: FileInfo,
    private val result: MutableLiveData<Boolean>
) {

    suspend fun run() {
        try {
            // The name is resolved inside the backup folder. The posted value reports
            // whether delete succeeded.
            val deleted = File(repo.pathProvider.backupDirectory(), file.fileName).delete()
            result.postValue(deleted)
        } catch (ignore: Exception) {
            result.postValue(false)
        }
    }
}
