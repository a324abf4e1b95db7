package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import app.backup.repo.CalenderEventsRepo as CalendarEventsRepo

class CalendarDeleteAllEventsTask(
    private val repo: CalendarEventsRepo,
    private val result: MutableLiveData<Boolean>
) {

    suspend fun run() {
        try {
            // Any exception from deleteAll reaches observers only as false.
            repo.backupStore.deleteAllEvents()
            result.postValue(true)
        } catch (ex: Exception) {
            ex.localizedMessage
            result.postValue(false)
        }
    }
}
