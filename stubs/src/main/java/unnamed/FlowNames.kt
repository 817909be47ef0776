// Stands in for the kotlinx.coroutines flow names the first commit's compiled flow lambdas call:
// FlowCollector and Flow without type arguments, and emit / emitAll called with the caller's
// continuation (as compiled code calls them).
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.emitAll

/** kotlinx.coroutines.flow.FlowCollector, written without its type argument. */
typealias FlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>

/** kotlinx.coroutines.flow.Flow (invented name). */
typealias DataFlow = kotlinx.coroutines.flow.Flow<Any?>

/** FlowCollector.emit with the caller's continuation. */
fun FlowCollector.emit(value: Any?, continuation: Continuation): Any? =
    (suspend { emit(value) }).startCoroutineUninterceptedOrReturn(continuation)

/** kotlinx.coroutines' emitAll (invented name), with the caller's continuation. */
object Flows {
    @JvmStatic
    fun emitAll(collector: FlowCollector?, flow: kotlinx.coroutines.flow.Flow<*>, continuation: Continuation): Any? =
        (suspend { collector!!.emitAll(flow) }).startCoroutineUninterceptedOrReturn(continuation)
}

/** kotlinx.coroutines' flowOf(value) (invented name; kind is the merged class's case). */
class ConstantFlow(@Suppress("unused") private val kind: Int, private val value: Any?) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: FlowCollector) = collector.emit(value)
}
