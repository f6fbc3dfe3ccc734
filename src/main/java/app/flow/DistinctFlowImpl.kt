package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DistinctFlowImpl<T>(private val upstream: Flow<T>) : Flow<T> {
    private val keySelector: (T) -> Any = e_2.a_4 as (T) -> Any
    private val keyEquivalence: (Any?, Any?) -> Boolean = e_2.b_4 as (Any?, Any?) -> Boolean

    override suspend fun collect(collector: FlowCollector<T>) {
        // Starts with the marker that no key has been seen yet
        var previousKey: Any? = b4.d_2.r
        upstream.collect {
            val key = keySelector(it)
            // The first value is always emitted. After that, a value is emitted only when its key
            // differs from the last emitted key.
            if (previousKey === b4.d_2.r || !keyEquivalence(previousKey, key)) {
                previousKey = key
                collector.emit(it)
            }
        }
    }
}
