package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import app.backup.repo.CalenderEventsRepo as CalendarEventsRepo
import java.io.File

class CalendarDeleteAllBackupsTask(
    private val repo: CalendarEventsRepo,
    private val result: MutableLiveData<Boolean>
) {

    suspend fun run() {
        try {
            File(repo.pathProvider.backupDirectory())
                .listFiles(app.backup.repo.CallEventFileFilter.INSTANCE)?.forEach {
                    it.delete()
                }
            result.postValue(true)
        } catch (ignore: Exception) {
            result.postValue(false)
        }
    }
}
