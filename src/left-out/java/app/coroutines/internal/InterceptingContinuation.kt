/*
 * Continuation base that carries a coroutine context and caches the continuation returned by that
 * context's ContinuationInterceptor. intercepted() asks the interceptor only on the first call and
 * then reuses the result. releaseIntercepted() hands a wrapped continuation back to the
 * interceptor, then stores InterceptedSentinel to mark the release.
 */
package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class InterceptingContinuation(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuation(completion) {
    /**
     * Takes the completion's context; with a null completion the context stays null, and reading
     * context then throws.
     */
    public constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * With no interceptor in the context, this continuation itself is cached and returned.
     */
    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Nothing goes back to the interceptor when intercepted() was never called or returned
        // this same object.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // Marks this continuation as released
        this.intercepted = InterceptedSentinel
    }

    /**
     * The non-null assertion makes any read fail when the instance was built without a context.
     */
    override val context: CoroutineContext get() = _context!!
}
