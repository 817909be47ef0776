package unnamed

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce

/** Stands in for kotlinx.coroutines' debounce body (named wd1): each value held back for the time timeout gives it. */
class wd1(private val timeout: (Any?) -> Any?, private val flow: Flow<Any?>, completion: uk0?) {
    @OptIn(FlowPreview::class)
    suspend fun run(collector: FlowCollector<Any?>) = flow.debounce { (timeout(it) as Number).toLong() }.collect(collector)
}
