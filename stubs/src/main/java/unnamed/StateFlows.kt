// Stands in for kotlinx.coroutines.flow's MutableStateFlow and StateFlow under invented names
// (MutableFlow, ReadOnlyFlow) and their factories MutableStateFlow(value) and asStateFlow()
// (MutableFlows.create, StateFlows.createLazy): each hands on to the real flow. MutableFlow's l is
// StateFlowImpl.updateState as the compiled callers call it: with a null expected value it sets the value
// (update is the same under SuspendTask's name).
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

interface MutableFlow<T> : MutableStateFlow<T> {
    fun l(@Suppress("UNUSED_PARAMETER") expectedState: Any?, newState: T) {
        value = newState
    }

    fun update(expectedState: Any?, newState: T) = l(expectedState, newState)
}

interface ReadOnlyFlow<T> : StateFlow<T>

object MutableFlows {
    @JvmStatic
    fun <T> create(value: T): MutableFlow<T> = object : MutableFlow<T>, MutableStateFlow<T> by MutableStateFlow(value) {}
}

object StateFlows {
    @JvmStatic
    fun <T> createLazy(source: MutableFlow<T>): ReadOnlyFlow<T> = object : ReadOnlyFlow<T>, StateFlow<T> by source.asStateFlow() {}
}
