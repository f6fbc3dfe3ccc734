package app.threadcontext;

import app.concurrency.TaskDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx's main-thread dispatcher, for the steps that touch views. */
public final class MainDispatcherHolder {
    public static final TaskDispatcher dispatcher = new TaskDispatcher(Dispatchers.getMain());
}
