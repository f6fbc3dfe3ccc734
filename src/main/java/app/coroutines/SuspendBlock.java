package app.coroutines;

import app.concurrency.TaskScope;
import app.kotlinsupport.UnitResult;
import coroutinecontext.ResumeHandle;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * A suspend lambda (Kotlin's SuspendLambda) whose steps are written against TaskScope and
 * ResumeHandle: when kotlinx starts it, the scope and continuation it is given are handed to the
 * step's own create under those names.
 */
public abstract class SuspendBlock extends SuspendLambda implements ResumeHandle<Object> {

    public SuspendBlock(int arity, ResumeHandle<Object> completion) {
        super(arity, completion);
    }

    public abstract ResumeHandle<UnitResult> create(Object value, ResumeHandle<?> completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Object receiver = value instanceof CoroutineScope ? TaskScope.of((CoroutineScope) value) : value;
        return (Continuation) create(receiver, ResumeHandle.of((Continuation) completion));
    }
}
