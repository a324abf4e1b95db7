/*
 * Implements a coroutine context as a left-leaning chain where each node pairs an inner context
 * with one element, so the newest element sits outermost. Lookups walk from that outermost element
 * inward, folding runs from the innermost element outward, and removal rebuilds only what changes.
 * Equality compares element counts first and then looks each element up by key in the other
 * context, so two chains holding the same elements in different order count as equal.
 */
package coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val left: CoroutineContext,
    val element: Element,
) : CoroutineContext, Serializable {

    /**
     * The left side is folded first and this element last, so the operation sees elements oldest
     * to newest, e.g. for (A, B) it computes op(op(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R) =
        operation.invoke(left.fold(initial, operation), element)


    /**
     * Walks iteratively from this node's element inward, so the outermost element with the key
     * wins; once left is no longer a CombinedContext the lookup is handed to it.
     */
    override operator fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /*
    * 如果自己的 element 就是要移除的 key，直接返回 left；
    * 否则从 left 中移除该 key，再按结果重新组合。
    * */
    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let {
            return left
        }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when left is unchanged keeps the same instance for a key that was
            // absent.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    /*
    * 如果新的context为空，就返回自己；否则调用fold操作合并，返回一个新的context
    * */
    override operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) {
            this
        } else {
            context.fold(this, PlusOperation)
        }

    override fun equals(other: Any?): Boolean {
        // 如果地址引用相等，就相等
        if (this === other) {
            return true
        }
        // 如果不是CombinedContext类型直接不相等
        if (other !is CombinedContext) {
            return false
        }
        // 沿着left找到最后一个CombinedContext，统计两个context的元素个数
        var otherSize = 2
        var otherCur: CombinedContext = other
        while (true) {
            otherCur = otherCur.left as? CombinedContext ?: break
            otherSize++
        }
        var thizSize = 2
        var thizCur: CombinedContext = this
        while (true) {
            thizCur = thizCur.left as? CombinedContext ?: break
            thizSize++
        }
        // 如果两个CombinedContext size不相等，就不相等。
        if (thizSize != otherSize) {
            return false
        }
        var cur = this
        /*
        * 数量相等时，遍历自己的每个 element，检查 other 中同 key 的 element 是否与之相等。
        * */
        while (true) {
            // Each check is a key lookup in other, not a positional match, so order does not
            // matter.
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                next as Element
                return other[next.key] == next
            }
        }
    }

    /**
     * The sum is built recursively down the chain, so it does not depend on how elements are
     * nested.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String {
        // Builds from the innermost element outward, e.g. elements A then B give "[A, B]".
        return fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }.let { "[$it]" }
    }
}
