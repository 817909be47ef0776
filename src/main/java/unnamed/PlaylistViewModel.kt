package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The add-a-playlist step's state; null while nothing was added yet. AddedChannels is the added one. */
interface SourceState

/** The source is being added and its channels loaded. */
object SourceLoading : SourceState

/** The source could not be added (unreachable, refused login, unreadable playlist). */
object SourceFailed : SourceState

/**
 * The onboarding's playlist step: adds an M3U or Xtream source through StreamRepository, which stores
 * it and loads its channels, and publishes the step's state. The add calls answer whether the form's
 * input was taken (false: a required field is blank).
 */
class PlaylistViewModel(private val sources: StreamRepository) : ViewModel() {
    private val state = MutableStateFlow<SourceState?>(null)
    @JvmField
    val sourceState: StateFlow<SourceState?> = state.asStateFlow()

    fun addM3uSource(name: String, url: String): Boolean {
        if (url.isBlank()) return false
        add { sources.createStream(name.ifBlank { url }, url, SourceType.M3U, null) }
        return true
    }

    fun addXtreamSource(name: String, server: String, user: String, password: String): Boolean {
        if (server.isBlank() || user.isBlank() || password.isEmpty()) return false
        add { sources.createStream(name.ifBlank { server }, server, SourceType.XTREAM, Credentials(user.trim(), password)) }
        return true
    }

    /** Back to the add controls after a failure. */
    fun retry() {
        state.value = null
    }

    private fun add(create: suspend () -> ResultContainer) {
        state.value = SourceLoading
        viewModelScope.launch {
            val result = create()
            state.value = if (result is DoneResult) AddedChannels(result.info.total, result.info.skipped) else SourceFailed
        }
    }
}
