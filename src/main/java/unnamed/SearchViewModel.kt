package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The home's search (Koin key "tv-search"): the titles of the active profile matching the typed
 * words, searched again whenever the words change; live channels are among them only with the
 * profile's "show live in search" setting. MENU on a found title toggles it as a favourite.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SearchViewModel(
    private val repository: SearchRepository,
    private val profiles: ProfileRepository,
    private val store: SettingsStore,
    private val media: MediaRepository,
) : ViewModel() {
    /** The words typed last; the field starts from them when the search is shown again. */
    @JvmField
    val words = MutableStateFlow("")

    @JvmField
    val results: StateFlow<SearchResults> = words
        .mapLatest { text ->
            val profileId = profiles.activeId()
            val live = getBooleanAt(store, "show_live_in_search", profileId) == true
            repository.search(profileId, text, SearchFilter(includeLive = live))
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SearchResults())

    fun toggleFavourite(channel: Channel) {
        viewModelScope.launch { media.toggleFavorite(channel) }
    }
}
