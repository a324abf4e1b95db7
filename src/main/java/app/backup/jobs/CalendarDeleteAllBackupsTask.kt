/*
 * Deletes each file in the calendar backup directory that CallEventFileFilter.INSTANCE accepts. It
 * posts true only if every delete succeeded, or false on any exception.
 */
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
            var allDeleted = true
            // If listFiles returns null for a missing or unreadable directory, the safe call skips
            // the loop and true is posted.
            File(repo.pathProvider.backupDirectory())
                .listFiles(app.backup.repo.CallEventFileFilter.INSTANCE)?.forEach {
                    if (!it.delete()) allDeleted = false
                }
            result.postValue(allDeleted)
        } catch (ignore: Exception) {
            result.postValue(false)
        }
    }
}
