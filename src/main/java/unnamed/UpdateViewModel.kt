package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The settings update row's model: the manager's state; check and download run SuspendTask kinds 20 and 21. */
class UpdateViewModel(private val manager: UpdateManager) : ViewModel() {
    @JvmField
    val state: StateFlow<Any?> = manager.state

    fun check() {
        manager.state.value = UpdateChecking
        run(SuspendTask(manager, null, 20))
    }

    fun download() {
        val available = manager.state.value as? UpdateAvailable ?: return
        manager.state.value = UpdateDownloading(0)
        run(SuspendTask(21, null, manager, available))
    }

    /** The package installer would not take the downloaded APK (InstallUpdateAction kind 17). */
    fun installerRefused() {
        manager.state.value = UpdateFailed(UpdateError.INSTALLER_REFUSED)
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(task: SuspendTask) {
        viewModelScope.launch { (task as suspend CoroutineScope.() -> Any?)(this) }
    }
}
