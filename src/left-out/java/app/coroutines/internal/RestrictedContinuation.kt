/*
 * Continuation base for restricted suspension. Its context is always EmptyCoroutineContext, and
 * building one fails with IllegalArgumentException when the completion carries any other context.
 */
package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal abstract class RestrictedContinuation(completion: Continuation<Any?>?) : BaseContinuation(completion) {
    init {
        // A null completion passes this check, as does one whose context is exactly
        // EmptyCoroutineContext.
        require(completion == null || completion.context === EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

    override val context: CoroutineContext get() = EmptyCoroutineContext
}
