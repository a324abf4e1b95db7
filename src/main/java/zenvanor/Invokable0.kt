package zenvanor

/**
 * Kotlin Function marker supertype; `out R` lets narrower results substitute.
 */
interface Invokable0<out R> : Function<R> {
    /** Invokes the function. */
    operator fun invoke(): R
}
