// Stands in for the flow-observer pieces SyncCoroutine (a copy with no caller) names: the observer
// with its flow and per-value handler (FlowObserver), the target it hands each value to
// (ObserverTarget, only named), kotlin.jvm.internal.Ref.ObjectRef under the name ActiveFlag (value is
// its element), and the collector that, like collectLatest, cancels the run for the previous value
// and launches SyncCoroutine for the new one (JobGuardedLaunch).
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

interface ObserverTarget

interface FlowObserver {
    val flow: Flow<Any?>

    suspend fun onValue(context: ObserverTarget, value: Any?)
}

class ActiveFlag {
    @JvmField
    var value: Any? = null
}

class JobGuardedLaunch(
    private val current: ActiveFlag,
    private val scope: CoroutineScope,
    private val source: FlowObserver,
    private val context: ObserverTarget,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (current.value as Job?)?.cancel()
        current.value = scope.launch(start = CoroutineStart.UNDISPATCHED) { SyncCoroutine(source, context, value)(this) }
    }
}
