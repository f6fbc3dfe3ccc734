/*
 * Saves and restores the thread state of a coroutine context's ThreadContextElements.
 * updateThreadState installs them and returns a token, and restoreThreadState must later receive
 * that token together with the same context.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField val noThreadElements = Symbol("NO_THREAD_ELEMENTS")

@JvmField val countFold: (Any?, CoroutineContext.Element) -> Any? = CountFold

@JvmField val findElement: (Any?, CoroutineContext.Element) -> Any? = FindElement

@JvmField val updateFold: (ThreadState, CoroutineContext.Element) -> ThreadState = UpdateFold

internal fun restoreThreadState(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) return

    if (oldState is ThreadState) {
        // Restore in reverse order of the update
        for (idx in oldState.elements.indices.reversed()) {
            val element = oldState.elements[idx]!!
            element.restoreThreadContext(context, oldState.values[idx])
        }

        return
    }

    // A single element was saved as its own old value, so it is found again in the context and
    // given that value back.
    val element = context.fold(null, findElement) as ThreadContextElement<Any?>
    element.restoreThreadContext(context, oldState)
}

/**
 * Returns 0, the one element itself, or an Int count of two or more. For elements A and B, the
 * fold goes 0, then A, then 2.
 */
internal fun threadContextElements(context: CoroutineContext): Any {
    return context.fold(0, countFold)!!
}

internal fun updateThreadState(context: CoroutineContext, countOrElement: Any?): Any? {
    // A null countOrElement means the count has not been computed yet.
    val resolved = countOrElement ?: threadContextElements(context)

    if (resolved == 0) return noThreadElements

    // Several elements: collect all of their states
    if (resolved is Int) {
        return context.fold(ThreadState(context, resolved), updateFold)
    }

    return (resolved as ThreadContextElement<Any?>).updateThreadContext(context)
}
