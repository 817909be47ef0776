package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Skips the first [limit] values, counting them in [counter], then forwards
 * every further value to [downstream].
 */
internal class LimitedCollector<T : Any>(
    val counter: Ref.IntRef,
    val limit: Int,
    val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The counter may be shared. A limit of 0 or less forwards everything, and limit 2 drops
        // the first two values.
        if (counter.element >= limit) downstream.emit(value) else counter.element++
    }
}
