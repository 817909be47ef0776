package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stands in for kotlinx.coroutines' small flows under the name its callers use (r60): kind 7 is flowOf(value),
 * kind 4 the scopedFlow that runs a debounce body (wd1).
 */
class r60(private val kind: Int, private val value: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind == 4) (value as wd1).run(collector) else collector.emit(value)
    }
}
