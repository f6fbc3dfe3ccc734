package coroutinecontext;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Kotlin's Continuation under the name the app's coroutine steps use: resuming it hands a step's
 * result on to whoever waits for it.
 */
public interface ResumeHandle<T> extends Continuation<T> {

    /** The given continuation as a ResumeHandle: itself when it is one, else one that forwards to it. */
    @SuppressWarnings("unchecked")
    static <T> ResumeHandle<T> of(Continuation<T> continuation) {
        if (continuation == null || continuation instanceof ResumeHandle) {
            return (ResumeHandle<T>) continuation;
        }
        return new ResumeHandle<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
