package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Folds to the single ThreadContextElement, or to the number of elements when there are several
internal val CountFold = { countOrElement: Any?, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        val count = countOrElement as? Int ?: 1
        // Accumulator runs 0, then the element, then 2, 3 and so on. A non-Int accumulator counts
        // as 1, so the second element gives 2.
        if (count == 0) element else count.inc()
    } else {
        countOrElement
    }
}
