/*
 * Looks up a channel by mediaId in the session cache and, if it is found, builds the session's
 * current MediaSource and then a MediaItem to play. The stream URL is resolved and playback
 * sources are loaded into subtitleCues. A runtime is then chosen and cues are loaded before the
 * item goes to setMedia, so the session has its source set before its media.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class PlaybackMediaLoader(
    private val session: PlaybackViewModel,
    private val mediaId: Long,
    private val titleHint: String?,
    private val titleOverride: String?,
    private val seasonNumber: Int?,
    private val episodeNumber: Int?,
    private val lengthHint: Long?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val repo = session.cache
        // No channel with this id means nothing is loaded and the session is left untouched.
        val channel = repo.findChannel(mediaId) ?: return

        // When titleHint is present, it replaces the channel's own stream URL as the second
        // argument.
        val streamUrl = repo.resolveStreamUrl(channel.sourceId, titleHint ?: channel.entity.streamUrl)
        val effectiveTitle = titleOverride ?: channel.name

        // Series fields are filled only for series channels opened with a titleHint; every other
        // case gets nulls.
        val hasTitle = titleHint != null && channel.type == StreamType.SERIES
        session.currentSource = MediaSource(
            id = channel.id,
            type = channel.type,
            title = channel.name,
            group = channel.group,
            seriesTitle = if (hasTitle) channel.stableKey() else null,
            seasonNumber = if (hasTitle) seasonNumber else null,
            episodeNumber = if (hasTitle) episodeNumber else null,
        )

        val name = titleHint ?: channel.stableKey()

        val loaded = session.loadPlaybackSources(channel.type, mediaId)
        session.subtitleCues.value = loaded

        val isLiveStream = channel.type == StreamType.LIVE
        // Live streams have no runtime; otherwise the stored value is used when no hint was given.
        val runtimeSeconds = if (isLiveStream) 0L else (lengthHint ?: session.dispatcher.lookup(name))
        val cueRepository = session.statusChannel
        // Cue loading runs on the cue repository's own dispatcher, and this call suspends until it
        // finishes.
        val subtitleCues = withContext(cueRepository.dispatcher) { cueRepository.load(name) }
        val playItem = MediaItem(
            id = channel.id,
            contentTitle = name,
            displayTitle = effectiveTitle,
            streamUrl = streamUrl,
            isLive = isLiveStream,
            runtimeSeconds = runtimeSeconds,
            subtitleCues = subtitleCues,
        )

        session.setMedia(playItem)
    }
}
