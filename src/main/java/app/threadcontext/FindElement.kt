/*
 * A fold step that keeps the first ThreadContextElement it meets; every later element leaves the
 * result unchanged.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal val FindElement = { elementOrNull: Any?, element: CoroutineContext.Element ->
    elementOrNull as ThreadContextElement<Any?>? ?: element as? ThreadContextElement<Any?>
}
