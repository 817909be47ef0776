package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A kotlinx flow as the obfuscated jd1 the compiled callers type their flows with. */
class FlowView(private val flow: Flow<Any?>) : jd1 {
    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}
