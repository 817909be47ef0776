package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

/** Stands in for kotlinx.coroutines.flow's onStart under the name its callers use (ae1): action runs before the flow's values. */
class ae1(private val action: suspend FlowCollector<Any?>.() -> Unit, private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = flow.onStart(action).collect(collector)
}
