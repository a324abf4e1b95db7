/*
 * Deletes all stored calendar events through repo.backupStore and posts true, or false if that
 * call throws. Implementing Function2 lets the task itself be passed as a coroutine block.
 */
package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import app.backup.repo.CalenderEventsRepo as CalendarEventsRepo

class CalendarDeleteAllEventsTask(
    private val repo: CalendarEventsRepo,
    private val result: MutableLiveData<Boolean>
) : Function2<CoroutineScope, Continuation<*>, Any?> {
    /** The form Java callers launch: the task itself is the coroutine block. */
    constructor(repo: CalendarEventsRepo, result: MutableLiveData<Boolean>, completion: Continuation<*>?) : this(repo, result)

    /**
     * startCoroutineUninterceptedOrReturn starts run on the caller's thread without a dispatcher
     * and returns COROUTINE_SUSPENDED if it suspends. The completion is cast to Unit, the result
     * type of run.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    suspend fun run() {
        try {
            repo.backupStore.deleteAllEvents()
            result.postValue(true)
        } catch (ex: Exception) {
            ex.localizedMessage
            result.postValue(false)
        }
    }
}
