// Stands in for kotlinx.coroutines' Job as the player's jobs are typed (LaunchedJob; Cancellable and
// k42 with k = cancel), for CoroutineScope under the name TaskScope (whose launch
// gives a LaunchedJob), and for launch under the holder name CoroutineLauncher.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

interface Cancellable {
    fun cancel(cause: CancellationException?)
}

interface k42 {
    fun k(cause: CancellationException?)
}

interface LaunchedJob : Job, Cancellable, k42 {
    override fun k(cause: CancellationException?) = cancel(cause)
}

/** The job launch gave, as a LaunchedJob. */
class LaunchedJobImpl(job: Job) : LaunchedJob, Job by job

interface TaskScope : CoroutineScope {
    fun launch(block: suspend CoroutineScope.() -> Unit): LaunchedJob = LaunchedJobImpl((this as CoroutineScope).launch(block = block))
}

object CoroutineLauncher {
    /** launch(scope, context, start, block); mask bits 1 and 2 take the default context and start. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: kotlin.jvm.functions.Function2<*, *, *>, mask: Int): LaunchedJob {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Unit
        return LaunchedJobImpl(
            scope.launch(
                if (mask and 1 != 0) EmptyCoroutineContext else context!!,
                if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
                body,
            ),
        )
    }
}
