package unnamed.lib

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ActiveFlag
import unnamed.NullSentinel

/**
 * Stands in for the collector of Paging's simpleRunningReduce under the name FlowCollectCoroutine gives it
 * (unnamed.DropPrependEvent is Compose's FocusInteraction.Unfocus): the first value is the accumulator, each
 * later one operation(accumulator, value); every accumulator goes downstream.
 */
class DropPrependEvent(
    private val accumulator: ActiveFlag,
    private val operation: suspend (Any?, Any?) -> Any?,
    private val downstream: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        accumulator.value = if (accumulator.value === NullSentinel.NULL) value else operation(accumulator.value, value)
        downstream.emit(accumulator.value)
    }
}
