/*
 * Deletes each listed file from the contacts backup path and posts true only if every delete
 * succeeded. The task is a suspend (CoroutineScope) -> Unit, so it can serve as a coroutine block,
 * with invoke calling run.
 */
package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import com.us.backup.model.FileInfo
import com.us.backup.repo.ContactsRepo
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ContactsDeleteMultipleTask(
    private val files: List<FileInfo>?,
    private val result: MutableLiveData<Boolean>,
    private val repo: ContactsRepo
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored; this builds the same task as the primary constructor.
     */
    constructor(files: List<FileInfo>?, result: MutableLiveData<Boolean>, repo: ContactsRepo, continuation: Continuation<*>?) : this(files, result, repo)
    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        try {
            var allDeleted = true
            files?.forEach {
                if (!File(repo.storage.backupPath(), it.fileName).delete()) allDeleted = false
            }
            result.postValue(allDeleted)
        } catch (ignore: Exception) {
            result.postValue(false)
        }
    }
}
