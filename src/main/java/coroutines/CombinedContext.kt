/*
 * Implements a coroutine context as a left-nested chain in which each node holds one element plus
 * everything added before it. Lookups, removal and equality walk that chain from the newest
 * element towards the oldest, while fold and toString visit elements oldest first.
 */
package coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(val element: CoroutineContext.Element, val left: CoroutineContext) :
    CoroutineContext, Serializable {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            // The node's own element is checked before its left part, so the newest element wins a
            // key clash.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // For [A, B, C] stored as (C, (B, A)), removing B's key rebuilds (C, A). When nothing is
        // removed, the identity check returns this unchanged, and a left part reduced to empty
        // collapses to the lone element.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false

        // Counts the elements along the left-nested chain.
        fun CombinedContext.size(): Int {
            var cur = this
            // Starts at 2 because the innermost node counts both its element and its non-combined
            // left as one element each.
            var size = 2
            while (true) {
                cur = cur.left as? CombinedContext ?: return size
                size++
            }
        }

        fun CombinedContext.contains(element: CoroutineContext.Element): Boolean {
            return get(element.key) == element
        }

        fun CombinedContext.containsAll(otherContext: CombinedContext): Boolean {
            var cur = otherContext
            while (true) {
                if (!contains(cur.element)) return false
                val next = cur.left
                if (next is CombinedContext) {
                    cur = next
                } else {
                    return contains(next as CoroutineContext.Element)
                }
            }
        }

        // Equal sizes plus containment in one direction settle equality, so the order in which
        // elements were added does not matter.
        return other.size() == size() && other.containsAll(this)
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold<CoroutineContext>(this) { acc, element -> ContextAdder.invoke(acc, element) }
}
