/*
 * Collects a source flow with a two-argument collector, in a mode picked by kind. Kind 0 treats
 * the receiver as a ValueCollector and collects through a DropPrependEvent whose holder starts at
 * the null sentinel. Every other kind treats the receiver as a send scope and uses collectLatest.
 */
package unnamed

import unnamed.ActiveFlag as ValueHolder
import unnamed.ChannelSendScope as SendScope
import unnamed.lib.DropPrependEvent

class FlowCollectCoroutine(
    private val kind: Int,
    private val flow: SourceFlow,
    private val collector: suspend (Any?, Any?) -> Any?
) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val target = receiver as ValueCollector
                // The holder starts out as the null sentinel
                val holder = ValueHolder()
                holder.value = NullSentinel.NULL
                val accumulator = DropPrependEvent(holder, collector, target, 1)
                flow.collect(accumulator)
            }
            else -> {
                // Any kind other than 0 reaches this branch, and a receiver of the wrong type
                // throws ClassCastException.
                val sender = PageCollectorJob(receiver as SendScope)
                val job = CollectorJob(17, null, collector, sender)
                FlowCollecting.collectLatest(flow, job)
            }
        }
    }
}
