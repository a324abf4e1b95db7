/*
 * Serializes a calendar-events backup holder with toGson, writes it to the named file through
 * DialogUtils and posts the write's Boolean result to the LiveData. The class is also a
 * two-argument function of scope and continuation, so it can be passed where such a block is
 * expected. Its invoke ignores both arguments and only calls run.
 */
package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.util.DialogUtils
import app.backup.repo.CalenderEventsRepo
import com.us.backup.model.CalEventsBackupHolder

class CalEventsSaveJob(private val repo: CalenderEventsRepo, private val fileName: String, private val holder: CalEventsBackupHolder, private val liveData: MutableLiveData<Boolean>) : Function2<CoroutineScope, Continuation<*>, Any?> {
    /** The form Java callers (CalendarObserver) launch: the job itself is the coroutine block. */
    constructor(repo: CalenderEventsRepo, fileName: String, holder: CalEventsBackupHolder, liveData: MutableLiveData<Boolean>, completion: Continuation<*>?) : this(repo, fileName, holder, liveData)

    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? = run()
    fun run(){
        val success = DialogUtils.writeToFile(repo.context, fileName, holder.toGson())
        liveData.postValue(success)
    }
}
