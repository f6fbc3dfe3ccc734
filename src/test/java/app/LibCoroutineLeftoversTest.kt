package app

import app.flow.AbstractFlow
import app.flow.DistinctFlowImpl
import app.threadcontext.noThreadElements
import app.threadcontext.restoreThreadState
import app.threadcontext.updateThreadState
import coroutinecontext.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class LibCoroutineLeftoversTest {

    @Test
    fun threadContextSaveUpdateRestoreRoundTrips() {
        val first = ThreadLocal<String>().apply { set("a") }
        val second = ThreadLocal<String>().apply { set("x") }
        assertSame(noThreadElements, updateThreadState(EmptyCoroutineContext, null))

        val one = first.asContextElement("b")
        val oneState = updateThreadState(one, null)
        assertEquals("b", first.get())
        restoreThreadState(one, oneState)
        assertEquals("a", first.get())

        val several = first.asContextElement("b") + CoroutineName("n") + second.asContextElement("y")
        val state = updateThreadState(several, null)
        assertEquals("b" to "y", first.get() to second.get())
        restoreThreadState(several, state)
        assertEquals("a" to "x", first.get() to second.get())
    }

    @Test
    fun distinctFlowDropsRepeatsAndAbstractFlowHandsEmitsOn() = runBlocking {
        assertEquals(listOf(1, 2, 1), DistinctFlowImpl(flowOf(1, 1, 2, 2, 1)).toList())
        val flow = object : AbstractFlow<String>() {
            override suspend fun collectSafely(collector: FlowCollector<String>) {
                collector.emit("p")
                collector.emit("q")
            }
        }
        assertEquals(listOf("p", "q"), flow.toList())
    }

    @Test
    fun combinedContextBehavesAsKotlinContexts() {
        val name = CoroutineName("a")
        val job = Job()
        val context = CombinedContext(name, job)
        assertSame(name, context[CoroutineName])
        assertNull(context[ContinuationInterceptor])
        assertSame(name, context.minusKey(Job))
        assertSame(context, context.minusKey(ContinuationInterceptor))
        assertEquals(CombinedContext(job, name), context)

        // plus replaces the element of the same key and keeps the interceptor outermost
        val plus = context + CoroutineName("b") + Dispatchers.Unconfined
        assertEquals("b", plus[CoroutineName]!!.name)
        assertSame(job, plus[Job])
        assertSame(Dispatchers.Unconfined, plus[ContinuationInterceptor])
        assertSame(Dispatchers.Unconfined, (context + Dispatchers.Unconfined + CoroutineName("c")).fold(null as Any?) { _, e -> e })
    }
}
