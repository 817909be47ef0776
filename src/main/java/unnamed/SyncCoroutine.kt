/*
 * Coroutine body run in a CoroutineScope that either hands a held value to the source's onValue or
 * collects the source's flow; which one depends on the constructor used.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SyncCoroutine private constructor(
	private val kind: Int,
	private val source: FlowObserver,
	private val context: ObserverTarget,
	private var value: Any? = null,
) : suspend (CoroutineScope) -> Unit {
	constructor(source: FlowObserver, context: ObserverTarget, value: Any?) : this(0, source, context, value)

	constructor(source: FlowObserver, context: ObserverTarget) : this(1, source, context)

	override suspend fun invoke(scope: CoroutineScope) {
		// The three-argument constructor sets kind 0, and the two-argument one sets kind 1 with
		// value left null.
		if (kind == 0) {
			source.onValue(context, value)
		} else {
			source.flow.collect(JobGuardedLaunch(ActiveFlag(), scope, source, context, 1))
		}
	}
}
