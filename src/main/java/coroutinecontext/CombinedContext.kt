/*
 * Implements a coroutine context as a left-nested chain, where each node pairs an older context
 * with its newest element. Lookups walk from the newest element inward, while fold visits the
 * oldest element first. plus and minusKey rebuild the chain and reuse nodes that did not change.
 * Equality ignores order: it compares element counts and then looks up each element by its key.
 */
package coroutinecontext

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext
import java.io.Serializable

internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {

    /**
     * Two chains are equal when they hold the same number of elements and each element of one is
     * found under its key in the other, so [A, B] equals [B, A].
     */
    override fun equals(other: Any?): Boolean = this === other || other is CombinedContext &&
            other.size() == size() && other.containsAll(this)

    /**
     * Recursing into left first applies the oldest element first: for ((A, B), C), the operation
     * sees A, then B, then C.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // The newest element with the key wins. If nothing matches down the chain, the
            // innermost left's own get gives the result.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * This sums every element's hash down the chain, so reordered chains that equals accepts also
     * hash alike.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun minusKey(key: Key<*>): CoroutineContext {
        // If the newest element has the key, dropping it leaves just left; otherwise the key is
        // removed further in.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when nothing changed avoids a new node, and an emptied left collapses
            // the node to the bare element.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold(this as CoroutineContext) { acc, element ->
            // As kotlin's plus: the added element replaces one of its key; the interceptor stays outermost
            val removed = acc.minusKey(element.key)
            val interceptor = removed[ContinuationInterceptor]
            val left = if (interceptor == null) removed else removed.minusKey(ContinuationInterceptor)
            val added = if (left === EmptyCoroutineContext) element else CombinedContext(left, element)
            if (interceptor == null) added else CombinedContext(added, interceptor)
        }

    /**
     * Produces e.g. "[A, B, C]" with the elements in fold order.
     */
    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"

    // Number of elements in the chain; the innermost pair counts as two
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            // Each further CombinedContext on the left adds one, and the walk stops at the first
            // left that is not a chain node.
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost left is checked as the last element, and the cast throws if it is
                // not an Element.
                return contains(next as Element)
            }
        }
    }

}
