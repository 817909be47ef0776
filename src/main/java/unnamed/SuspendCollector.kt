/*
 * Wraps the downstream collector according to caseIndex and then collects the wrapped flow into
 * it. Indices 0 to 4 use a MappingCollector and 5 to 7 use a RelayCollector, each with its own
 * fixed code. Any other index falls back to RelayCollector code 7.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuspendCollector(
    private val flow: MappedFlow,
    private val caseIndex: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (caseIndex) {
            1 -> flow.collect(MappingCollector(collector, 9))
            6 -> flow.collect(RelayCollector(collector, 5))
            2 -> flow.collect(MappingCollector(collector, 11))
            0 -> flow.collect(MappingCollector(collector, 8))
            5 -> flow.collect(RelayCollector(collector, 4))
            4 -> flow.collect(MappingCollector(collector, 13))
            7 -> flow.collect(RelayCollector(collector, 6))
            3 -> flow.collect(MappingCollector(collector, 12))
            else -> flow.collect(RelayCollector(collector, 7))
        }
    }
}
