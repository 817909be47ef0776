// Stands in for the coroutine and snapshot plumbing of Compose's Recomposer and effects, for
// ComposeHostView: the Main scope, launching an effect block, collecting a flow into a state and
// observing androidx.compose.runtime snapshot state.
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal fun hostScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

/** Runs block (a suspend CoroutineScope.() -> Unit, or a suspend (R) -> Unit with receiver). */
@Suppress("UNCHECKED_CAST")
internal fun launchBlock(scope: CoroutineScope, block: Function2<*, *, *>, receiver: Any?): Job =
    scope.launch {
        if (receiver == null) (block as suspend CoroutineScope.() -> Unit)(HostScope(coroutineContext))
        else (block as suspend Any?.() -> Unit)(receiver)
    }

internal fun collectInto(scope: CoroutineScope, flow: Flow<Any?>, cell: StateCell): Job =
    scope.launch { flow.collect { cell.value = it } }

internal fun observeReads(onRead: (Any) -> Unit, block: () -> Unit) {
    Snapshot.observe(onRead, null, block)
}

internal fun observeWrites(onWrite: (Any) -> Unit) {
    Snapshot.registerGlobalWriteObserver(onWrite)
    Snapshot.registerApplyObserver { changed, _ -> changed.forEach(onWrite) }
}

internal fun childScope(parent: CoroutineScope): CoroutineScope =
    HostScope(parent.coroutineContext + Job(parent.coroutineContext[Job]))

/** A coroutine scope over the given context. */
internal class HostScope(override val coroutineContext: kotlin.coroutines.CoroutineContext) : CoroutineScope

/** Runs a produceState producer with a scope that is both the state and a CoroutineScope. */
@Suppress("UNCHECKED_CAST")
internal fun launchProducer(scope: CoroutineScope, producer: Function2<*, *, *>, cell: StateCell): Job =
    scope.launch { (producer as suspend Any?.() -> Unit)(ProduceScope(cell, coroutineContext)) }

/** Stands in for Compose's ProduceStateScope: the produced state and the producer's coroutine scope. */
internal class ProduceScope(private val cell: StateCell, override val coroutineContext: kotlin.coroutines.CoroutineContext) :
    ew2, CoroutineScope {
    override fun getValue(): Any? = cell.value
    override fun setValue(value: Any?) {
        cell.value = value
    }
}
