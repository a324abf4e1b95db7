package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import com.us.backup.model.FileInfo
import com.us.backup.repo.ContactsRepo
import java.io.File

class ContactsDeleteMultipleTask(
    private val files: List<FileInfo>?,
    private val result: MutableLiveData<Boolean>,
    private val repo: ContactsRepo
) {

    suspend fun run() {
        try {
            // A null list deletes nothing and posts true. An exception stops the loop and leaves
            // earlier deletions in place.
            files?.forEach {
                File(repo.storage.backupPath(), it.fileName).delete()
            }
            result.postValue(true)
        } catch (ignore: Exception) {
            result.postValue(false)
        }
    }
}
