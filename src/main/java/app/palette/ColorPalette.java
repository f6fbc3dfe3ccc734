package app.palette;

import app.concurrency.TaskDispatcher;
import app.concurrency.TaskScope;
import app.functions.TwoArgFunction;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** The coroutine calls the app's steps make: kotlinx's launch and Kotlin's Result check. */
public final class ColorPalette {

    /** Rethrows the failure a step was resumed with, if any. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * Starts the step at once in the scope on the dispatcher (kotlinx launch). The last argument is
     * the compiler's mask of defaulted parameters: the start mode is always the default.
     */
    public static Job launch(TaskScope scope, TaskDispatcher dispatcher, TwoArgFunction block, int defaults) {
        return BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, block);
    }
}
