/*
 * Writes the contacts holder's toGson text to the named file via DialogUtils and posts the Boolean
 * result. Its invoke lets it serve as a suspend block and only calls run.
 */
package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import app.util.DialogUtils
import com.us.backup.model.ContactsBackupHolder
import com.us.backup.repo.ContactsRepo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ContactsSaveJob(private val repo: ContactsRepo, private val fileName: String, private val holder: ContactsBackupHolder, private val liveData: MutableLiveData<Boolean>) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored; it only gives callers a five-argument constructor.
     */
    constructor(repo: ContactsRepo, fileName: String, holder: ContactsBackupHolder, liveData: MutableLiveData<Boolean>, continuation: Continuation<*>?) : this(repo, fileName, holder, liveData)
    override suspend fun invoke(scope: CoroutineScope) = run()
    fun run(){
        val success = DialogUtils.writeToFile(repo.context, fileName, holder.toGson())
        liveData.postValue(success)
    }
}
