/*
 * Runs one of five state-related jobs for a TaskHandler and a channel, picked by kind. Kind 0
 * loads the repository and copies the series details into the owner's state. Kinds 1 to 3 feed
 * change streams from the favorites, watch-progress and watch-history repositories into a
 * StateCollector. Any other kind marks the state before fetching series info, writes the result
 * back, and then clears isFetchingInfo. The state is only written while its value is an ItemState.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StateUpdateCoroutine(
    private val kind: Int,
    private val owner: TaskHandler,
    private val source: Channel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val state = owner.state
                val repository = owner.repository
                repository.load()
                val details = repository.fetchDetails(StreamType.SERIES, source.id, false)
                val value = state.value
                val current = value as? ItemState
                // If the state is not an ItemState, nothing changes and the fetched details are
                // discarded.
                if (current != null) {
                    state.value = ItemState.copyWith(current, null, 0L, details, null, repository.isLoaded(), null, null, false, false, null, null, 16223)
                }
            }
            1 -> {
                val favorites = owner.favoritesRepository
                // Kinds 1, 2 and 3 give StateCollector a different number: 0, 1 and 4.
                FlowUtil.switchMap(favorites.database.changes, FlowTransform(0, null, favorites, source))
                    .collect(StateCollector(owner, 0))
            }
            2 -> {
                val progress = owner.watchProgressRepository
                val id = source.id
                val updates = FlowUtil.switchMap(progress.database.changes, FlowTransform(9, null, progress, id))
                // Progress updates pass through MappedFlow, together with the progress repository,
                // before they reach the collector.
                MappedFlow(11, updates, progress).collect(StateCollector(owner, 1))
            }
            3 -> {
                val history = owner.watchHistoryRepository
                FlowUtil.switchMap(history.updates, FlowTransform(null, source, history))
                    .collect(StateCollector(owner, 4))
            }
            else -> {
                val state = owner.state
                val value = state.value
                val current = value as? ItemState
                // Before the fetch, the ninth argument is true. The copy after the fetch sets it
                // back to false.
                if (current != null) {
                    state.value = ItemState.copyWith(current, null, 0L, null, null, false, null, null, true, false, null, null, 15295)
                }
                val repository = owner.repository
                val result = repository.fetchInfo(StreamType.SERIES, source.id)
                // The state is read again after the suspending fetch, because it may have changed
                // while fetchInfo ran.
                val updatedState = owner.state
                val updatedValue = updatedState.value
                val updated = updatedValue as? ItemState
                if (updated != null) {
                    val loaded = result as? ActiveFlag
                    // When the result is not an ActiveFlag, the existing details are kept, but the
                    // result itself is stored either way.
                    updatedState.value = ItemState.copyWith(updated, null, 0L, loaded?.details ?: updated.details, result, false, null, null, false, false, null, null, 15263)
                }
                // This is cleared even when the state was not an ItemState, but an exception from
                // fetchInfo skips it.
                owner.isFetchingInfo = false
            }
        }
    }
}
