package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import com.us.backup.repo.CalendarEventsRepo
import java.io.File

class CalendarDeleteAllBackupsTask(
    private val repo: CalendarEventsRepo,
    private val result: MutableLiveData<Boolean>
) {

    suspend fun run() {
        try {
            File(repo.storage.backupPath())
                .listFiles(CalendarFileFilter.filter)?.forEach {
                    it.delete()
                }
            result.postValue(true)
        } catch (ignore: Exception) {
            result.postValue(false)
        }
    }
}
