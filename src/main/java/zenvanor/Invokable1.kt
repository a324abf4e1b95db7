package zenvanor

/**
 * Argument is `in` and result `out`, so wider-input implementations substitute.
 */
interface Invokable1<in P1, out R> : Function<R> {
    /** Invokes the function with the specified argument. */
    operator fun invoke(p1: P1): R
}
