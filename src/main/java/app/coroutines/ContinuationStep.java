package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The continuation of one suspend function: resuming it calls invokeSuspend, which re-enters the
 * function, and hands the function's result on to the caller's continuation (Kotlin's own
 * ContinuationImpl does this work).
 */
public abstract class ContinuationStep extends ContinuationImpl {
    public ContinuationStep(Continuation<Object> completion) {
        super(completion);
    }
}
