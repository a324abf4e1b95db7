package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import app.util.DialogUtils
import com.us.backup.model.ContactsBackupHolder

class ContactsSaveJob(private val repo: ContactsRepo, private val fileName: String, private val holder: ContactsBackupHolder, private val liveData: MutableLiveData<Boolean>) {
    fun run(){
        // Serialises the holder with toGson and posts whatever writeToFile returns to observers.
        val success = DialogUtils.writeToFile(repo.context, fileName, holder.toGson())
        liveData.postValue(success)
    }
}
