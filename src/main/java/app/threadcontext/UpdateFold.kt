/*
 * A fold step that calls updateThreadContext on each ThreadContextElement, stores the old value
 * and the element at state.index, and then advances the index; other elements pass through
 * unchanged.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal val UpdateFold = { state: ThreadState, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        val element = element as ThreadContextElement<Any?>
        val old = element.updateThreadContext(state.context)
        val index = state.index
        state.values[index] = old
        state.index = index + 1
        state.elements[index] = element
    }

    state
}
