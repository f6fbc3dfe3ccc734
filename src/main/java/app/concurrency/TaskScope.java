package app.concurrency;

import kotlinx.coroutines.CoroutineScope;

/** A kotlinx CoroutineScope under the name the app's coroutine steps use. */
public interface TaskScope extends CoroutineScope {

    /** The given scope as a TaskScope: itself when it is one, else one with the same context. */
    static TaskScope of(CoroutineScope scope) {
        return scope instanceof TaskScope ? (TaskScope) scope : scope::getCoroutineContext;
    }
}
