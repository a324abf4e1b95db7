/*
 * Reads the named backup file through DialogUtils, parses it into a calendar-events backup holder
 * and posts that holder to the LiveData.
 */
package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import app.util.DialogUtils
import app.backup.repo.CalenderEventsRepo
import com.us.backup.model.CalEventsBackupHolder

class CalEventsLoadJob(private val repo: CalenderEventsRepo, private val fileName: String, private val liveData: MutableLiveData<CalEventsBackupHolder?>) {
    fun run(){
        try {
            val content = DialogUtils.readFile(repo.context, fileName)
            val holder = DialogUtils.parseCalEventsBackup(content)
            liveData.postValue(holder)
        } catch (e: Exception) {
            // Any read or parse failure posts null, so observers must treat null as failure.
            liveData.postValue(null)
        }
    }
}
