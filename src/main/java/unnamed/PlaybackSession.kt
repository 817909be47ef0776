package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.job

// What PlaybackViewModel and PlaybackMediaLoader name around the player: the request, the media's source,
// the offered subtitles, the saved progress, the scale mode, the picked subtitles' reader, and the
// controller's and settings store's members the view model reads.

/** A play request; loading the same id, tmdbId and start position again does nothing. */
data class PlaybackRequest(val id: Long, val tmdbId: String?, val startPositionMs: Long?)

/** A load waiting to be played (none is kept yet). */
sealed interface LoadPlaybackResult

enum class LayoutMode { ROW, COLUMN }

/** How the video fills the screen: whole (letterboxed), stretched, or cropped to fill. */
enum class ScaleMode { FIT, FILL, ZOOM }

/** What the scale logic compares between two player states. */
data class AspectRatio(
    val isEmpty: Boolean,
    val fixed: Float?,
    val contentAspectRatio: Float?,
    val mediaId: Long,
    val widthResult: Float?,
    val height: Float?,
) {
    val hasVideoSize: Boolean get() = widthResult != null && height != null
}

/**
 * The title being played: its channel id, kind, name and category; for an episode the series'
 * key, season and number. The remaining fields travel into SaveProgress as the caller gave them.
 */
data class MediaSource(
    val id: Long,
    val type: ChannelKind,
    val title: String,
    val group: String,
    val seriesTitle: String? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val tmdbId: String? = null,
    val mediaType: String? = null,
    val progressPercent: Int? = null,
    val playbackMode: String? = null,
)

/** Where an offered subtitle stands: offered, being fetched, playing, or not to be had. */
enum class SubtitleState { OFFERED, LOADING, READY, UNAVAILABLE }

/** A subtitle the title offers, with its menu id ("offered:<index>") and state. */
data class OfferedSource(val id: String, val track: SubtitleTrack, val playbackState: SubtitleState)

/** The position to store for a title when its player closes. */
data class SaveProgress(
    val mediaId: Long,
    val type: ChannelKind,
    val tmdbId: String?,
    val mediaType: String?,
    val progressPercent: Int?,
    val positionMs: Long,
    val durationMs: Long,
    val updatedAtEpochMs: Long,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val playbackMode: String?,
)

/** An engine's build parameters as the view model names them: buffer mode, and longer retries for live media. */
typealias TrackParameters = PlayerConfig

typealias PlayerSettings = PlaybackSettings

/** The application's scope, which outlives the view model (its last saves run there). */
interface CoroutineScope2 : CoroutineScope

/** The Koin module's resource provider, which the view model is given: progress records go to the log. */
interface ResourceProvider {
    fun record(channelId: Long, mediaId: Long, type: ChannelKind, title: String, progress: Double, layoutMode: LayoutMode) {
        Log.i("Zalvolio", "progress $type $title ($channelId/$mediaId) $progress $layoutMode")
    }
}

/** The title and the media whose progress TimedFetchJob records. */
typealias PlaybackSource = MediaSource
typealias PlaybackItem = MediaItem

val PlaybackSource.name: String get() = title

/** The subtitle files the user picked (picked_subtitles), read on IO: at most one per title. */
class StatusChannel(private val subtitles: SubtitleDao) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun load(key: String): List<SubtitleTrack> =
        listOfNotNull(subtitles.find(key)?.let {
            SubtitleTrack("file://" + it.path, it.name, subtitleFormatFromUrl(it.path)?.mimeType ?: SubtitleFormat.SubRip.mimeType,
                it.language, SubtitleSource.PICKED, true)
        })
}

/** The controller's session: the job of the scope it was given, one per view model. */
val PlaybackController.sessionJob: Job get() = scope.coroutineContext.job

/** Takes the player settings: the bitrate cap and buffer mode for the next engine built. */
fun PlaybackController.applySettings(playerSettings: PlayerSettings) {
    trackParameters = TrackPreferences(TrackPreferences.Video(playerSettings.maxBitrate.bitsPerSecond))
    settings = PlayerConfig(playerSettings.bufferMode, settings.extendedRetries)
}

// A domain channel's name, kind and category as the loader reads them.
val Channel.name: String get() = entity.name
val Channel.type: ChannelKind get() = ChannelKind.valueOf(entity.kind)
val Channel.group: String get() = entity.groupTitle

// The player's settings as the view model reads them from the settings store (the active profile's
// values; SettingsFlowLambda's kinds 8 and 10 and the ambient player setting). No setting stores
// looping, so it stays on.
val SettingsStore.seekSettingsFlow: Flow<PlayerSettings>
    get() = flowOf(PlaybackSettings(
        enumAt(this, "seek_interval", SeekInterval.TEN), enumAt(this, "buffer_mode", BufferMode.BALANCED),
        enumAt(this, "max_bitrate", MaxBitrate.UNLIMITED), enumAt(this, "auto_next_delay", AutoNextDelay.FIVE),
    ))

val SettingsStore.subtitleStyleFlow: Flow<CaptionColors>
    get() = flowOf(CaptionColors(
        CommonUtils.getBooleanAt(this, "subtitle_match_system", activeProfile()) ?: true, enumAt(this, "subtitle_size", SubtitleSize.MEDIUM),
        enumAt(this, "subtitle_text_color", SubtitleColor.WHITE), enumAt(this, "subtitle_background", SubtitleColor.BLACK),
        enumAt(this, "subtitle_opacity", SubtitleOpacity.SOLID),
    ))

val SettingsStore.autoPlayFlow: Flow<Boolean> get() = flowOf(CommonUtils.getBooleanAt(this, "ambient_player", activeProfile()) ?: true)

val SettingsStore.loopFlow: Flow<Boolean> get() = flowOf(true)

private inline fun <reified E : Enum<E>> enumAt(store: SettingsStore, key: String, default: E): E =
    CommonUtils.getStringAt(store, key, activeProfile())?.let { name -> enumValues<E>().firstOrNull { it.name == name } } ?: default

// The profile whose settings the player reads, as the settings rows write them; 0 (none) without a running app.
private fun activeProfile(): Long = GlobalKoin.koin?.koin?.getOrNull<ProfileRepository>()?.activeId() ?: 0L
