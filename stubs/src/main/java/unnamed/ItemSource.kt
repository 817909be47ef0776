// Stands in for an unidentified flow over a list (invented name): each collector is given the list's
// items in order. FlowCollectContinuation is the frame of its collect.
package unnamed

class ItemSource(val items: ArrayList<Any?>) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: FlowCollector) = collect(this, collector)

    companion object {
        @JvmStatic
        suspend fun collect(receiver: ItemSource, collector: FlowCollector) {
            for (value in receiver.items) collector.emit(value)
        }
    }
}
