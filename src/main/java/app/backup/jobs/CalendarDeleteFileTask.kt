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
            // The name is resolved inside the backup folder. True is posted once delete returns
            // without throwing.
            File(repo.pathProvider.backupDirectory(), file.fileName).delete()
            result.postValue(true)
        } catch (ignore: Exception) {
            result.postValue(false)
        }
    }
}
