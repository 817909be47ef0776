// Stands in for Paging's FlowExt internals FlowCollectCoroutine (a copy with no caller) names: the flow
// (SourceFlow), the NULL sentinel (NullSentinel), simpleTransformLatest's collectLatest action
// (CollectorJob: the transform on the channel collector with each latest value) and collectLatest
// (FlowCollecting); its channel collector is SendCollector (PageCollectorJob).
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

typealias SourceFlow = Flow<Any?>

typealias PageCollectorJob = SendCollector

object NullSentinel {
    @JvmField
    val NULL = Any()
}

class CollectorJob(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val transform: suspend (Any?, Any?) -> Any?,
    private val collector: FlowCollector<Any?>,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        transform(collector, value)
    }
}

object FlowCollecting {
    suspend fun collectLatest(flow: Flow<Any?>, action: suspend (Any?) -> Unit) = flow.collectLatest(action)
}
