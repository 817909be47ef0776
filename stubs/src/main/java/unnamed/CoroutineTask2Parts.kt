// Stands in for the kotlinx.coroutines pieces CoroutineTask2's library bodies call under invented
// names: runInterruptible's block (Computation) and its ThreadState (CancelGuard, the state field
// moved with sun.misc.Unsafe from UnsafeHolder); the job-slot swap's canceller of the previous job
// (JobCanceller); a value checked against its bound (Bounded, BoundedValue); runBlocking's pieces:
// the interceptor key (JobKey), a context element (ContextElement), an event-loop dispatcher run on
// the blocked thread (Dispatcher), the CompletableDeferred with its job state (Awaiter, Pending,
// CompletedExceptionally), joinBlocking (Await, AwaitCallback); MutableStateFlow (StateFlow); flow { }
// (FlowWrapper).
package unnamed

import java.util.concurrent.LinkedBlockingQueue
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import sun.misc.Unsafe

/** runInterruptible's block. */
fun interface Computation {
    fun compute(): Any?
}

object UnsafeHolder {
    @JvmField
    val UNSAFE: Unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").let { it.isAccessible = true; it.get(null) as Unsafe }

    @JvmField
    val unsafe: Unsafe = UNSAFE

    @JvmStatic
    fun offset(type: Class<*>, field: String): Long = UNSAFE.objectFieldOffset(type.getDeclaredField(field))
}

/**
 * runInterruptible's ThreadState: 0 working, 1 finished, 2 interrupting, 3 interrupted. The job's
 * cancellation interrupts the thread that made it, until release finishes the block.
 */
class CancelGuard : (Throwable?) -> Unit {
    @Volatile
    @JvmField
    var state = 0

    @JvmField
    var handle: DisposableHandle? = null

    private val thread = Thread.currentThread()

    /** clearInterrupt: after the block, no interrupt reaches the thread, and a delivered one is cleared. */
    fun release() {
        while (true) {
            when (val current = state) {
                0 -> if (UnsafeHolder.UNSAFE.compareAndSwapInt(this, stateOffset, 0, 1)) {
                    handle?.dispose()
                    return
                }
                2 -> Unit
                3 -> {
                    Thread.interrupted()
                    return
                }
                else -> onInvalidState(current)
            }
        }
    }

    override fun invoke(cause: Throwable?) {
        while (true) {
            when (val current = state) {
                0 -> if (UnsafeHolder.UNSAFE.compareAndSwapInt(this, stateOffset, 0, 2)) {
                    thread.interrupt()
                    state = 3
                    return
                }
                1, 2, 3 -> return
                else -> onInvalidState(current)
            }
        }
    }

    companion object {
        @JvmField
        val stateOffset: Long = UnsafeHolder.UNSAFE.objectFieldOffset(CancelGuard::class.java.getDeclaredField("state"))

        @JvmStatic
        fun onInvalidState(state: Int): Nothing = throw IllegalStateException("Illegal state $state")
    }
}

/** The launched body of the job-slot swap: the previous job is cancelled and joined. */
class JobCanceller(
    @Suppress("UNUSED_PARAMETER") label: Int,
    @Suppress("UNUSED_PARAMETER") completion: Resumable?,
    private val previous: Job?,
    @Suppress("UNUSED_PARAMETER") holder: JobHolder,
) : Function2<CoroutineScope, Resumable, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Resumable): Any? =
        suspendFor(continuation) { previous?.cancelAndJoin() }
}

interface Bounded

class BoundedValue(@JvmField val value: Long) : Bounded

interface ContextElement : CoroutineContext.Element

object JobKey {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val KEY: CoroutineContext.Key<ContextElement> = ContinuationInterceptor as CoroutineContext.Key<ContextElement>
}

/** A dispatcher whose tasks run on the thread that waits in Await.await. */
class Dispatcher : CoroutineDispatcher(), ContextElement {
    private val queue = LinkedBlockingQueue<Runnable>()

    override fun dispatch(context: CoroutineContext, block: Runnable) = queue.put(block)

    fun runUntil(done: () -> Boolean) {
        while (!done()) queue.take().run()
    }
}

/** A job state that is not complete. */
object Pending

/** A job state that completed with an exception. */
open class CompletedExceptionally(@JvmField val cause: Throwable)

/** A CompletableDeferred that also gives its state: Pending, CompletedExceptionally or the value. */
@OptIn(ExperimentalCoroutinesApi::class, kotlinx.coroutines.InternalForInheritanceCoroutinesApi::class)
class Awaiter : CompletableDeferred<Any?> by CompletableDeferred() {
    fun getResult(): Any? = when {
        !isCompleted -> Pending
        isCancelled -> CompletedExceptionally(getCompletionExceptionOrNull()!!)
        else -> getCompleted()
    }
}

/** The waiting body of joinBlocking. */
class AwaitCallback(
    private val waiter: Awaiter,
    @Suppress("UNUSED_PARAMETER") completion: Resumable?,
    @Suppress("UNUSED_PARAMETER") label: Int,
) : Function2<CoroutineScope, Resumable, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Resumable): Any? =
        suspendFor(continuation) { waiter.await() }
}

object Await {
    /** Runs the block on the dispatcher, working its tasks on this thread until the block is done. */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun await(dispatcher: Dispatcher, block: Function2<CoroutineScope, Resumable, Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val result = GlobalScope.async(dispatcher, block = block as suspend CoroutineScope.() -> Any?)
        dispatcher.runUntil { result.isCompleted }
        return result.getCompleted()
    }
}

/** A MutableStateFlow under the name the merged lambdas read and set it by. */
interface StateFlow<T> : MutableStateFlow<T>

/** flow { block } (kind 8 of the merged flow class). */
class FlowWrapper(@Suppress("UNUSED_PARAMETER") kind: Int, private val block: Function2<FlowCollector<Any?>, Resumable, Any?>) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) = flow(block as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
}
