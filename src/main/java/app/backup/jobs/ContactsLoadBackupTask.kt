/*
 * Reads the named contacts backup through DialogUtils, parses it into a ContactsBackupHolder and
 * posts it. Any exception posts null instead, so observers must handle a null value. It can run as
 * a coroutine block through invoke.
 */
package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import app.util.DialogUtils
import com.us.backup.model.ContactsBackupHolder
import com.us.backup.repo.ContactsRepo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Load a backup file that already exists.
 */
class ContactsLoadBackupTask(
    private val repo: ContactsRepo,
    private val fileName: String,
    private val result: MutableLiveData<ContactsBackupHolder>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The untyped LiveData is cast without any runtime check of its element type.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(repo: ContactsRepo, fileName: String, result: MutableLiveData<*>, continuation: Continuation<*>?) : this(repo, fileName, result as MutableLiveData<ContactsBackupHolder>)
    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        try {
            val holder =
                DialogUtils.parseHolder(DialogUtils.readFile(repo.context, fileName))
            result.postValue(holder)
        } catch (e: Exception) {
            result.postValue(null)
        }

    }
}
