/*
 * Restores calendar events from a named backup file by parsing it, reading the calendar's current
 * events once and inserting backup entries through the event store. Progress reaches the LiveData
 * as one WORKING update per backup entry, then SUCCESS, or ERROR with a logged message if any step
 * throws.
 */
package app.backup.jobs

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.util.DialogUtils
import app.backup.repo.CalenderEventsRepo
import com.us.backup.model.ProgressType
import com.us.backup.model.ProgressUpdate

class CalEventsRestoreJob(private val repo: CalenderEventsRepo, private val fileName: String, private val liveData: MutableLiveData<ProgressUpdate>) {
    fun run(){
        try {
            val json = DialogUtils.readFile(repo.context, fileName)
            val calEventsBackup = DialogUtils.parseCalEventsBackup(json)
            val size = calEventsBackup.listCalEvents.size
            val calEventList = repo.calendarStore.readEvents()
            calEventsBackup.listCalEvents.forEachIndexed { counter, backupCalEvent ->
                // Only events missing from the calendar are inserted
                if (!calEventList.contains(backupCalEvent)){
                    repo.eventStore.insertEvent(backupCalEvent)
                }
                // Counts are 1-based and cover skipped entries too, so with 3 backup events the
                // updates read 1/3, 2/3 and 3/3.
                liveData.postValue(ProgressUpdate(ProgressType.WORKING, counter + 1, size))
            }
            liveData.postValue(ProgressUpdate(ProgressType.SUCCESS, 0, 0))
        } catch (e: Exception) {
            Log.e("Exception:aaa", e.localizedMessage ?: e.toString())
            liveData.postValue(ProgressUpdate(ProgressType.ERROR, 0, 0))
        }
    }
}
