/*
 * Deletes the named files from the calendar backup directory and posts true only if every delete
 * succeeds. As a Function2, the task can itself be launched as a coroutine block whose invoke
 * starts run.
 */
package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import com.us.backup.model.FileInfo
import app.backup.repo.CalenderEventsRepo as CalendarEventsRepo
import java.io.File

class CalendarDeleteMultipleTask(
    private val files: List<FileInfo>?,
    private val result: MutableLiveData<Boolean>,
    private val repo: CalendarEventsRepo
) : Function2<CoroutineScope, Continuation<*>, Any?> {
    /** The form Java callers launch: the task itself is the coroutine block. */
    constructor(files: List<FileInfo>?, result: MutableLiveData<Boolean>, repo: CalendarEventsRepo, completion: Continuation<*>?) : this(files, result, repo)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    suspend fun run() {
        try {
            var allDeleted = true
            // A null or empty list deletes nothing and posts true.
            files?.forEach {
                // A failed delete clears the flag but the loop goes on. For files a, b and c with
                // b missing, a and c are deleted and false is posted.
                if (!File(repo.pathProvider.backupDirectory(), it.fileName).delete()) allDeleted = false
            }
            result.postValue(allDeleted)
        } catch (ignore: Exception) {
            result.postValue(false)
        }
    }
}
