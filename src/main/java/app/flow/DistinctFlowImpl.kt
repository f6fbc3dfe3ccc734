/*
 * Passes upstream values downstream, dropping any value whose key is equivalent to the key of the
 * last emitted value. Keys come from DistinctDefaults, and the tracking state is local to each
 * collect call, so every collector starts fresh.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DistinctFlowImpl<T>(private val upstream: Flow<T>) : Flow<T> {
    private val keySelector: (T) -> Any? = DistinctDefaults.defaultKeySelector
    private val keyEquivalence: (Any?, Any?) -> Boolean = DistinctDefaults.defaultAreEquivalent

    override suspend fun collect(collector: FlowCollector<T>) {
        // Starts with the marker that no key has been seen yet
        var previousKey: Any? = NoValue.marker
        upstream.collect {
            val key = keySelector(it)
            // Only back-to-back repeats are dropped, because each key is compared only with the
            // last emitted one.
            if (previousKey === NoValue.marker || !keyEquivalence(previousKey, key)) {
                previousKey = key
                collector.emit(it)
            }
        }
    }
}
