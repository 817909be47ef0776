package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Plays on with an offered provider subtitle: downloads it (SuspendTask kind 6) and gives the
 * player the media again with the local copy, from where it is; the offer shows loading, then
 * ready or unavailable.
 */
fun PlaybackViewModel.pickOffered(id: String, downloader: SubtitleDownloader, scope: CoroutineScope) {
    val offered = subtitleCues.value.firstOrNull { it.id == id } ?: return
    updateSubtitleStatus(id, SubtitleState.LOADING)
    scope.launch {
        @Suppress("UNCHECKED_CAST")
        val result = withContext(Dispatchers.IO) {
            (SuspendTask(6, null, downloader, offered.track) as suspend CoroutineScope.() -> Any?)(this)
        }
        val state = playerState.value
        val media = state.media
        if (result is SubtitleReady && media != null) {
            updateSubtitleStatus(id, SubtitleState.READY)
            setMedia(media.copy(subtitles = media.subtitles + result.track.copy(autoSelect = true), resumePositionMs = state.position))
        } else {
            updateSubtitleStatus(id, SubtitleState.UNAVAILABLE)
        }
    }
}

/** Diagnoses the view model's failed playback and shows the diagnosis as the screen's status message. */
suspend fun StatusChecker.showFailure(viewModel: PlaybackViewModel, status: ew2) {
    reportFailure(viewModel)?.let { status.value = StatusInfo("${it.status.name} · ${it.summary}") }
}
