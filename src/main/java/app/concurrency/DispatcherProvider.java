package app.concurrency;

import kotlinx.coroutines.Dispatchers;

/** kotlinx's background dispatchers: IO for blocking work, DEFAULT for computation. */
public final class DispatcherProvider {
    public static final TaskDispatcher IO = new TaskDispatcher(Dispatchers.getIO());
    public static final TaskDispatcher DEFAULT = new TaskDispatcher(Dispatchers.getDefault());
}
