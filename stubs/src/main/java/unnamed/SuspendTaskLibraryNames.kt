// Stands in for the library pieces SuspendTask's library bodies (kinds 2, 3, 7, 8, 10, 11, 14, 17,
// 22 and 23: a channel worker loop, Ktor's writer job, two tasks in turn, a loaded set, a refresh,
// a choice check, a bring-into-view binding, a flagged action, a value handler, and Compose's
// WindowRecomposer dropping its view tag) are given: the types with only the members those bodies
// call, and coroutineScope / ensureActive / Flow.first as compiled code calls them. The app
// creates none of these bodies.
package unnamed

import android.view.View
import dev.zalvolio.tv.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** A worker of a channel: the shared count of elements left, its scope, handler and channel. */
interface WorkerState {
    val counter: Any?
    val scope: Any?
    val handler: Any?
    val channel: Any?
}

/** A holder of one value (the worker's AtomicInteger). */
interface Holder {
    val value: Any?
}

fun interface ElementHandler {
    fun invoke(element: Any?, continuation: Continuation<Any?>): Any?
}

/** A channel's receiving and closing ends (ByteChannel / ReceiveChannel). */
interface WorkChannel {
    fun receive(continuation: Continuation<Any?>): Any?

    fun fail(cause: Throwable, rethrow: Boolean)

    fun complete(value: Any?)
}

/** Compiled suspend lambdas under one name, by kind: 15 runs the writer's block on its channel. */
class ScopeBlock(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val channel: WorkChannel,
    private val block: Function2<*, *, *>,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(channel, continuation)
}

object ScopeHelpers {
    @JvmStatic
    fun ensureActive(context: CoroutineContext) = context.ensureActive()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun coroutineScope(block: Function2<*, *, *>, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}

fun interface PrimaryTask {
    fun run(continuation: Continuation<Any?>): Any?
}

fun interface FollowUpTask {
    fun run(continuation: Continuation<Any?>): Any?
}

fun interface Callback {
    fun run()
}

fun interface SetSource {
    fun load(continuation: Continuation<Any?>): Any?
}

fun interface Refresher {
    fun refresh(continuation: Continuation<Any?>): Any?
}

/** The choices a list is checked against (by index). */
object Choices {
    @JvmField
    val all: List<Any?> = emptyList()
}

interface TargetOwner {
    fun bind(handle: TargetHandle, continuation: Continuation<Any?>): Any?
}

fun interface PendingAction {
    fun execute(continuation: Continuation<Any?>): Any?
}

fun interface ValueHandler {
    fun handle(value: Any?, continuation: Continuation<Any?>): Any?
}

/** Compose's Recomposer as its window tag holds it: its state flow. */
interface CompositionHost {
    val state: Flow<Any?>
}

object ViewTags {
    @JvmStatic
    fun compositionContext(view: View): Any? = view.getTag(R.id.androidx_compose_ui_view_composition_context)
}

object FlowHelpers {
    /** Flow.first(predicate) with the caller's continuation; the predicate is a compiled suspend lambda. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun awaitFirst(flow: Flow<Any?>, predicate: Function2<*, *, *>, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { flow.first(predicate as suspend (Any?) -> Boolean) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
