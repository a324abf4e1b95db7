package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import app.util.DialogUtils
import app.backup.repo.CalenderEventsRepo
import com.us.backup.model.CalEventsBackupHolder

class CalEventsSaveJob(private val repo: CalenderEventsRepo, private val fileName: String, private val holder: CalEventsBackupHolder, private val liveData: MutableLiveData<Boolean>) {
    fun run(){
        // Serialises the holder with toGson and posts the write result, true or false, to
        // observers.
        val success = DialogUtils.writeToFile(repo.context, fileName, holder.toGson())
        liveData.postValue(success)
    }
}
