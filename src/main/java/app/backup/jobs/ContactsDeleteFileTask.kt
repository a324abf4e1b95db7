/*
 * Deletes one contacts backup file, found by name under the storage's backup path. It posts the
 * Boolean from File.delete, or false if anything throws.
 */
package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import com.us.backup.model.FileInfo
import com.us.backup.repo.ContactsRepo
import java.io.File

class ContactsDeleteFileTask(
    private val repo: ContactsRepo,
    private val file: FileInfo,
    private val result: MutableLiveData<Boolean>
) {

    suspend fun run() {
        try {
            result.postValue(File(repo.storage.backupPath(), file.fileName).delete())
        } catch (ignore: Exception) {
            result.postValue(false)
        }
    }
}
