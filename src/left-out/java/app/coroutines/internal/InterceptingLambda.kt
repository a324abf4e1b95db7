/*
 * Coroutine lambda base that adds a function arity to InterceptingContinuation. toString renders
 * it as a lambda while no completion is attached, and otherwise uses the continuation's own text.
 */
package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class InterceptingLambda(override val arity: Int, completion: Continuation<Any?>?) :
    app.coroutines.internal.InterceptingContinuation(completion), FunctionBase<Any?> {
    constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
