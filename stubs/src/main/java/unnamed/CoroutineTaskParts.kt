// Stands in for the library pieces CoroutineTask's library bodies call under invented names, each
// handing on to the real kotlinx.coroutines / stdlib piece where there is one: async/withContext/
// Deferred.await/Job.join/Flow.collect called with the compiled caller's continuation
// (CoroutineBuilders, await, join, collect), CompletableDeferred (CompletableValue, DeferredValue),
// CoroutineContext and its constants (ExecutionContext, ContextConstants, DispatcherRegistry,
// MainDispatchers, JobKeys), ProducerScope (ChannelSendScope, SendCollector), kotlin.Result.Failure
// (ResultFailure, Results), closeFinally (Closeables), NoWhenBranchMatchedException (Unreachable),
// getOrNull (ListHelpers); and, with only the members the bodies call, the Ktor engine call
// (ServiceHolder, EngineSettings, RequestState, ScopedBlock), Compose's text-input session
// (SessionRunner, SessionArgs), repeatOnLifecycle (ScopeOwner, ScopedTask), the flowOn body
// (ForwardingBlock), event collection (EventScope, EventSource, EventValue, EventState,
// PairCallback 11), snapshotFlow into an Animatable (ValueFlowSource, FlowBuilders, CollectorBlock),
// coroutineScope's scoped block (ScopeTag, ScopedContext), MutatorMutex-like guards (GuardedRunner,
// JobGuard), pointer gestures (GestureTask, InputChange, PointerEvent, TrackedState) and staged
// runs (StageRunner, Stage, StageHook); StateFlowImpl.updateState (updateState) and Json (JsonCodec).
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/** Runs a suspending block for a compiled caller: its value, or COROUTINE_SUSPENDED. */
fun <T> suspendFor(continuation: Resumable, block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation)

typealias ExecutionContext = CoroutineContext
typealias CompletableValue = CompletableDeferred<Any?>
typealias DeferredValue = CompletableDeferred<Any?>
typealias FlowSource = Flow<Any?>

/** The ProducerScope a flow operator sends into; CoroutineTask imports it as SendScope (Ktor's Sender has that name here). */
typealias ChannelSendScope = kotlinx.coroutines.channels.ProducerScope<Any?>
typealias TaskJob = Job
typealias MutableStateValue = MutableStateFlow<Any?>

object ContextConstants {
    @JvmField val EMPTY: CoroutineContext = EmptyCoroutineContext
}

object DispatcherRegistry {
    @JvmField val DEFAULT: CoroutineContext = Dispatchers.Default
}

object MainDispatchers {
    @JvmStatic val main get() = Dispatchers.Main
}

object JobKeys {
    @JvmField val JOB: CoroutineContext.Key<Job> = Job
}

fun CoroutineScope.scopeContext(): CoroutineContext = coroutineContext

fun CoroutineContext.elementFor(key: CoroutineContext.Key<*>): CoroutineContext.Element? = get(key)

@Suppress("UNCHECKED_CAST")
object CoroutineBuilders {
    /** async(scope, context, start, block); mask bit 2 takes the default start. */
    @JvmStatic
    fun startAsync(scope: CoroutineScope, context: CoroutineContext, block: Function2<*, *, *>, @Suppress("UNUSED_PARAMETER") mask: Int): Deferred<Any?> =
        scope.async(context, block = block as suspend CoroutineScope.() -> Any?)

    @JvmStatic
    fun withContextOf(context: CoroutineContext, block: Function2<*, *, *>, continuation: Resumable): Any? =
        suspendFor(continuation) { withContext(context, block as suspend CoroutineScope.() -> Any?) }
}

fun Deferred<*>.await(continuation: Resumable): Any? = suspendFor(continuation) { await() }

fun Job.join(continuation: Resumable): Any? = suspendFor(continuation) { join() }

@Suppress("UNCHECKED_CAST")
fun Flow<*>.collect(collector: FlowCollector<*>, continuation: Resumable): Any? =
    suspendFor(continuation) { (this as Flow<Any?>).collect(collector as FlowCollector<Any?>) }

/** A flow's values sent into a producer scope (the flowOn channel). */
class SendCollector(private val scope: ChannelSendScope, @Suppress("UNUSED_PARAMETER") kind: Int = 0) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = scope.send(value)
}

/** A failed Result in its raw form. */
class ResultFailure(@JvmField val exception: Throwable)

object Results {
    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = (result as? ResultFailure)?.exception

    /** Result.failure(exception), as a continuation takes it. */
    @JvmStatic
    @JvmName("createFailure")
    fun createFailure(exception: Throwable): Result<Any?> = Result.failure(exception)
}

/** A CompletableDeferred's value for a failed block (CompletedExceptionally). */
class CompletedFailure(cause: Throwable, @JvmField val handled: Boolean) : CompletedExceptionally(cause)

object Closeables {
    /** Closes after a failure, keeping the first exception (closeFinally). */
    @JvmStatic
    fun closeFinally(closeable: java.io.Closeable?, cause: Throwable?) {
        if (closeable == null) return
        try {
            closeable.close()
        } catch (e: Throwable) {
            cause?.addSuppressed(e)
        }
    }
}

object Unreachable {
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()
}

object ListHelpers {
    @JvmStatic
    fun elementAtOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)
}

/** The Ktor engine of a client call: its settings and the call it executes. */
interface ServiceHolder {
    val config: EngineSettings

    fun execute(request: RequestState, continuation: Resumable): Any?
}

interface EngineSettings {
    /** The engine's dispatcher, made on first use. */
    val dispatcher: Lazy<*>
}

interface RequestState {
    val pending: Any?
}

/** The engine's async body: executes the request. */
class ScopedBlock(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") continuation: Resumable?, private val holder: ServiceHolder, private val request: RequestState) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = holder.execute(request, continuation as Resumable)
}

/** Compose's text-input session runner. */
interface SessionRunner {
    fun runSession(scope: CoroutineScope, args: SessionArgs, continuation: Resumable): Any?
}

interface SessionArgs

/** The lifecycle owner whose block repeatOnLifecycle runs. */
interface ScopeOwner

/** repeatOnLifecycle's body on the main dispatcher: runs the block in the caller's scope. */
class ScopedTask(
    @Suppress("UNUSED_PARAMETER") owner: ScopeOwner,
    private val scope: CoroutineScope,
    private val block: ForwardingBlock,
    @Suppress("UNUSED_PARAMETER") continuation: Resumable?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, continuation: Any?): Any? = block.invoke(scope, continuation)
}

/** flowOn's body: collects the source into the send scope. */
class ForwardingBlock(private val source: Any?, private val target: Any?, @Suppress("UNUSED_PARAMETER") continuation: Resumable?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Any?): Any? =
        (source as Flow<Any?>).collect(SendCollector(target as ChannelSendScope, 1), continuation as Resumable)
}

interface EventScope

interface EventValue

interface EventSource {
    fun collect(callback: Any?, continuation: Resumable): Any?
}

interface EventState {
    var lastEvent: EventValue?
    val scopeHandle: Any?
}

/** Compose's snapshotFlow over a state holder. */
class ValueFlowSource(@JvmField val holder: ValueHolder, @Suppress("UNUSED_PARAMETER") kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = holder.userCancellableContinuation?.value
}

object FlowBuilders {
    @JvmStatic
    fun fromSource(source: Function0<Any?>): Flow<Any?> = kotlinx.coroutines.flow.flow { emit(source.invoke()) }
}

/** Hands each value to the animated value (snapTo). */
class CollectorBlock(@Suppress("UNUSED_PARAMETER") kind: Int, private val animated: AnimatedValue, @Suppress("UNUSED_PARAMETER") scope: CoroutineScope) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { animated.snapTo(it, value) }
    }
}

interface ScopeTag

/** coroutineScope's scope with a tag element. */
class ScopedContext(private val scope: CoroutineScope, private val tag: ScopeTag) : CoroutineScope {
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
}

interface GuardedRunner {
    val guard: Any?
}

interface JobGuard {
    fun tryEnter(job: Job, continuation: Resumable): Any?

    fun exit(job: Job, continuation: Resumable): Any?
}

interface InputChange

interface PointerEvent {
    val uptime: Long
}

interface TrackedState

/** A pointer gesture's step, resumed into the caller. */
class GestureTask(
    @JvmField val scope: Any?,
    @JvmField val valueState: Any?,
    @JvmField val pointerState: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Resumable?,
) {
    @JvmField var change: InputChange? = null

    @JvmField var time: Long = 0L

    /** Records the change and its time in the value state. */
    fun invokeSuspend(@Suppress("UNUSED_PARAMETER") result: Any?): Any? {
        (valueState as MutableValueHolder).setValue(change)
        return kotlin.Unit
    }
}

interface StageHook {
    fun run(continuation: Resumable): Any?
}

interface StageRunner {
    val beforeHook: StageHook?
    val afterHook: StageHook?
}

interface Stage {
    fun execute(runner: StageRunner, continuation: Resumable): Any?
}

/** StateFlowImpl.updateState as compiled callers call it: with a null expected state it sets the value. */
fun MutableStateFlow<Any?>.updateState(@Suppress("UNUSED_PARAMETER") expectedState: Any?, newState: Any?) {
    value = newState
}

/** kotlinx.serialization's Json under the names its compiled callers use (module, decode). */
class JsonCodec(private val json: kotlinx.serialization.json.Json) {
    val module get() = json.serializersModule

    fun <T> decode(deserializer: kotlinx.serialization.DeserializationStrategy<T>, text: String): T = json.decodeFromString(deserializer, text)
}
