/*
 * Tests for the app's thread-context helpers, its flow classes and CombinedContext, run directly
 * with no dispatcher. Flows are collected synchronously against a continuation that does nothing,
 * with a collector that records each value and returns at once. The context tests check lookup,
 * key removal, equality and the element order that plus produces.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.NonCancellable;
import kotlinx.coroutines.ThreadContextElementKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

import app.flow.AbstractFlow;
import app.flow.DistinctFlowImpl;
import app.threadcontext.ThreadContextKt;
import coroutinecontext.CombinedContext;

public class LibCoroutineLeftoversTest {

    /**
     * Caller continuation with an empty context whose resumeWith ignores its result. If a
     * collection ever suspended, collect would return early and the list would come back short
     * instead of failing loudly.
     */
    private static final Continuation<Object> CALLER = new Continuation<Object>() {
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        @Override public void resumeWith(Object result) { }
    };

    private static <T> List<T> collect(Flow<T> flow) {
        List<T> out = new ArrayList<>();
        // The lambda acts as the collector's emit: it records the value and returns Unit
        // immediately, so no emission suspends.
        flow.collect((value, continuation) -> { out.add(value); return Unit.INSTANCE; }, CALLER);
        return out;
    }

    @Test
    public void threadContextSaveUpdateRestoreRoundTrips() {
        ThreadLocal<String> first = new ThreadLocal<>();
        ThreadLocal<String> second = new ThreadLocal<>();
        first.set("a");
        second.set("x");
        // An empty context has no thread elements, so update returns the shared noThreadElements
        // marker instead of a saved state.
        assertSame(ThreadContextKt.noThreadElements, ThreadContextKt.updateThreadState(EmptyCoroutineContext.INSTANCE, null));

        CoroutineContext one = ThreadContextElementKt.asContextElement(first, "b");
        // Update sets the ThreadLocal to b and returns the state that restore needs to bring back
        // a.
        Object oneState = ThreadContextKt.updateThreadState(one, null);
        assertEquals("b", first.get());
        ThreadContextKt.restoreThreadState(one, oneState);
        assertEquals("a", first.get());

        // The CoroutineName sits between the two thread elements and is not one itself, so it must
        // be skipped. Both ThreadLocals are updated and restored together from a single state
        // object.
        CoroutineContext several = one.plus(new CoroutineName("n")).plus(ThreadContextElementKt.asContextElement(second, "y"));
        Object state = ThreadContextKt.updateThreadState(several, null);
        assertEquals(Arrays.asList("b", "y"), Arrays.asList(first.get(), second.get()));
        ThreadContextKt.restoreThreadState(several, state);
        assertEquals(Arrays.asList("a", "x"), Arrays.asList(first.get(), second.get()));
    }

    @Test
    public void distinctFlowDropsRepeatsAndAbstractFlowHandsEmitsOn() {
        // Only adjacent repeats are dropped: 1,1,2,2,1 becomes 1,2,1, because the last 1 differs
        // from the 2 before it.
        assertEquals(Arrays.asList(1, 2, 1), collect(new DistinctFlowImpl<>(FlowKt.flowOf(1, 1, 2, 2, 1))));
        AbstractFlow<String> flow = new AbstractFlow<String>() {
            // Two emits run in order on the same collector, and the second emit's result becomes
            // the result of collectSafely.
            @Override public Object collectSafely(FlowCollector<? super String> collector, Continuation<? super Unit> k) {
                ((FlowCollector<String>) collector).emit("p", k);
                return ((FlowCollector<String>) collector).emit("q", k);
            }
        };
        assertEquals(Arrays.asList("p", "q"), collect(flow));
    }

    @Test
    public void combinedContextBehavesAsKotlinContexts() {
        CoroutineName name = new CoroutineName("a");
        // Built as name then NonCancellable; the equality check further down also holds for the
        // reversed order, so equality compares contents, not nesting.
        CombinedContext context = new CombinedContext(name, NonCancellable.INSTANCE);
        assertSame(name, context.get(CoroutineName.Key));
        assertNull(context.get(ContinuationInterceptor.Key));
        // Removing the Job key drops NonCancellable and leaves the bare CoroutineName, not a
        // one-element combined context.
        assertSame(name, context.minusKey(Job.Key));
        // Removing a key that is not present hands back the same instance.
        assertSame(context, context.minusKey(ContinuationInterceptor.Key));
        assertEquals(new CombinedContext(NonCancellable.INSTANCE, name), context);

        // plus replaces the element of the same key and keeps the interceptor outermost
        CoroutineContext plus = context.plus(new CoroutineName("b")).plus(Dispatchers.getUnconfined());
        assertEquals("b", plus.get(CoroutineName.Key).getName());
        assertSame(NonCancellable.INSTANCE, plus.get(Job.Key));
        // The name is added after the dispatcher here. The fold keeps only the latest element it
        // visits, and it still ends on the dispatcher, so plus has moved the interceptor to the
        // last fold position.
        CoroutineContext renamed = context.plus(Dispatchers.getUnconfined()).plus(new CoroutineName("c"));
        assertSame(Dispatchers.getUnconfined(), renamed.fold(null, (acc, element) -> element));
    }
}
