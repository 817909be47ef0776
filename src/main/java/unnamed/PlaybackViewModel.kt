/*
 * Backs a player screen by handing each media item to the shared PlaybackController, reconfiguring
 * or rebuilding its player when needed, and by exposing player, settings, scale, subtitle and
 * control state as flows. Coroutines started in init watch the player state to reset the scale
 * mode and go on to the next episode. Others watch the dispatcher to report watch progress and
 * bookmarks. loadMedia starts a load through PlaybackMediaLoader. When the view model is cleared,
 * progress is saved and reported before the controller's jobs and player are torn down.
 */
package unnamed

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PlaybackViewModel(
    val playerController: PlaybackController,
    val cache: MediaRepository,
    val dispatcher: DispatcherProvider,
    val statusChannel: StatusChannel,
    val settingsStore: SettingsStore,
    val coroutineScope: CoroutineScope2,
    val resources: ResourceProvider,
    val clock: Clock,
) : ViewModel() {
    /**
     * Set once progress has been sent for the current load, by the progress collector or by
     * reportProgress. loadMedia clears it, and reportProgress does nothing while it is set.
     */
    var progressReported: Boolean = false
    var playbackRequested: Boolean = false
    var pendingPlayback: LoadPlaybackResult? = null
    var currentRequest: PlaybackRequest? = null
    var currentMedia: MediaItem? = null
    var currentSource: MediaSource? = null
    var layoutMode: LayoutMode = LayoutMode.ROW

    val playerState = playerController.state
    val trackList = MutableStateFlow<Map<String, Any>>(emptyMap())
    val trackState = trackList.asStateFlow()
    /**
     * Each emitted settings value is passed to playerController.applySettings before it becomes
     * value; seekRelative and playNextEpisode read that value.
     */
    val seekSettingsFlow = settingsStore.seekSettingsFlow
        .onEach(playerController::applySettings)
        .stateIn(viewModelScope, ia4.a, PlayerSettings())
    val scaleModeState = MutableStateFlow(ScaleMode.FIT)
    val scaleMode = scaleModeState.asStateFlow()
    val selectedSubtitle = MutableStateFlow<SubtitleTrack?>(null)
    val selectedTrack = selectedSubtitle.asStateFlow()
    val subtitleCues = MutableStateFlow(emptyList<OfferedSource>())
    val subtitleCue = subtitleCues.asStateFlow()
    val controlsVisible = MutableStateFlow(false)
    val controlsVisibleState = controlsVisible.asStateFlow()
    val playbackError = playerController.playbackError
    val subtitleStyleFlow = settingsStore.subtitleStyleFlow
        .onEach(playerController::applySubtitleStyle)
        .stateIn(viewModelScope, ia4.a, CaptionColors())
    val autoPlayFlow = settingsStore.autoPlayFlow.stateIn(viewModelScope, ia4.a, true)
    val loopFlow = settingsStore.loopFlow.stateIn(viewModelScope, ia4.a, true)

    init {
        viewModelScope.launch {
            // The previous values live only in this coroutine and all start null, so the first
            // emission counts as changed and resets the scale to FIT.
            var previousAspect: Float? = null
            var previousMediaId: Long? = null
            var previousWidth: Float? = null
            playerState
                .map {
                    AspectRatio(
                        it.media == null,
                        it.fixedAspectRatio,
                        it.contentAspectRatio,
                        it.media?.id ?: 0,
                        it.videoSize?.width?.toFloat(),
                        it.videoSize?.height?.toFloat(),
                    )
                }
                .distinctUntilChanged()
                .collect { result ->
                    val aspectChanged =
                        previousAspect == null || previousAspect != result.contentAspectRatio
                    val mediaChanged =
                        previousMediaId == null || previousMediaId != result.mediaId
                    val widthChanged =
                        previousWidth == null || previousWidth != result.widthResult

                    // A loaded item whose hasVideoSize is false, in COLUMN layout, always goes
                    // back to FIT. Otherwise FIT is forced only when the content aspect ratio
                    // changed together with the media id or the video width, so a chosen mode
                    // survives other state changes.
                    if (
                        !result.isEmpty && !result.hasVideoSize &&
                            layoutMode == LayoutMode.COLUMN
                    ) {
                        scaleModeState.value = ScaleMode.FIT
                    } else if (aspectChanged) {
                        if (mediaChanged || widthChanged) {
                            scaleModeState.value = ScaleMode.FIT
                        }
                    }

                    previousMediaId = result.mediaId
                    previousAspect = result.contentAspectRatio
                    previousWidth = result.widthResult
                }
        }

        viewModelScope.launch {
            // collectLatest cancels an update still running when a new progress value arrives.
            dispatcher
                .progressSeconds.distinctUntilChanged().collectLatest { progress ->
                    if (progress <= 0) return@collectLatest
                    val state = playerState.value
                    val media = state.media?.takeIf { !it.isLive } ?: return@collectLatest
                    val source = currentSource ?: return@collectLatest
                    // Example: position 30000 ms of 120000 ms gives 0.25; a zero or negative
                    // duration gives 0.0, which is still reported if the position is positive.
                    val progressFraction =
                        if (state.duration <= 0L) 0.0
                        else (state.position.toDouble() / state.duration).coerceIn(0.0, 1.0)
                    if (progressFraction <= 0.0 && state.position <= 0L)
                        return@collectLatest

                    // Set so that reportProgress on clearing does not send again; this collector
                    // itself does not check the flag and reports each new positive progress value.
                    progressReported = true
                    dispatcher.updateProgress(
                        source = source,
                        media = media,
                        progress = progressFraction,
                        updatedAtEpochMs = null,
                    )
                }
        }

        viewModelScope.launch {
            // Each bookmark request updates with the media set by setMedia, or with null before
            // any media is set.
            dispatcher.bookmarkRequests.collect {
                dispatcher.updateBookmark(currentMedia?.id)
            }
        }

        // An episode that ends goes on to the next one after the profile's delay; any other state
        // before then (the player left, another media) cancels it.
        viewModelScope.launch {
            playerState.map { it.status }.distinctUntilChanged().collectLatest { status ->
                if (status == PlayerStatus.ENDED) playNextEpisode()
            }
        }
    }

    /** The series' next episode (get_series_info), played after the delay; none for Off, a film, a live channel or the last episode. */
    private suspend fun playNextEpisode() {
        val source = currentSource ?: return
        val season = source.seasonNumber ?: return
        val episode = source.episodeNumber ?: return
        val seconds = seekSettingsFlow.value.autoNextDelay.seconds ?: return
        val channel = cache.findChannel(source.id) ?: return
        // Any result but a PageSuccess, or one without details, ends the auto-next without playing
        // anything.
        val series = (cache.fetchPage(channel) as? PageSuccess)?.details ?: return
        val next = nextEpisode(series.seasons, season, episode) ?: return
        delay(seconds * 1000L)
        loadMedia(source.id, next.url, next.title, null, layoutMode, next.season, next.episodeNumber)
    }

    override fun onCleared() {
        // Both read playerState.value and currentSource, so they must run before the state is
        // reset below. They launch in coroutineScope because viewModelScope is cancelled when the
        // view model is cleared.
        saveProgress()
        reportProgress()
        playerController.currentMedia = null
        playerController.playbackJob?.cancel()
        playerController.loadJob?.cancel()
        playerController.watchJob?.cancel()
        playerController.stopJob?.cancel()
        playerController.pendingJob?.cancel()
        playerController.exoPlayer.release()
        playerController.mutableState.value = PlayerState()
        playerController.sessionJob.cancel()
    }

    fun cycleScaleMode() {
        val modes = ScaleMode.entries
        // Steps to the next ScaleMode entry and wraps from the last entry back to the first.
        scaleModeState.value = modes[(scaleModeState.value.ordinal + 1) % modes.size]
    }

    fun loadMedia(
        id: Long,
        tmdbId: String? = null,
        mediaType: String? = null,
        startPositionMs: Long? = null,
        layoutMode: LayoutMode = LayoutMode.ROW,
        seasonNumber: Int? = null,
        episodeNumber: Int? = null,
    ) {
        // A request equal to the current one returns at once, so repeated calls with the same id,
        // tmdbId and start position don't reload. mediaType, season and episode are not part of
        // the request.
        val request = PlaybackRequest(id, tmdbId, startPositionMs)
        if (currentRequest == request) return
        currentRequest = request
        playbackRequested = false
        this.layoutMode = layoutMode
        // Cleared so the new item can report progress again; subtitle cues from the previous item
        // are dropped.
        progressReported = false
        subtitleCues.value = emptyList()
        viewModelScope.launch {
            loadFromEpgRepository(id, tmdbId, mediaType, seasonNumber, episodeNumber, startPositionMs)
        }
    }

    suspend fun loadPlaybackSources(type: StreamType, mediaId: Long): List<OfferedSource> {
        if (type != StreamType.VOD) return emptyList()
        val result = cache.resolveChannel(mediaId)
        val subtitles = (result as? ContentSuccess)?.content?.subtitles ?: emptyList()
        // Ids are offered:0, offered:1 and so on by position; updateSubtitleStatus finds a track
        // by this id.
        return subtitles.mapIndexed { index, track ->
            OfferedSource("offered:$index", track, SubtitleState.OFFERED)
        }
    }

    fun setMedia(media: MediaItem) {
        currentMedia = media
        // Cancels any playback job and resets the controller's per-item flags, counters and last
        // formats, and restarts its start time, before the new item is set.
        playerController.playbackJob?.cancel()
        playerController.isPlaybackStarted = false
        playerController.playbackError = null
        playerController.firstFrameRendered = false
        playerController.bufferingCount = 0
        playerController.retryCount = 0
        playerController.stopped = false
        playerController.stallRecoveries = 0
        playerController.videoWidth = 0
        playerController.lastVideoFormat = null
        playerController.lastAudioFormat = null
        playerController.lastPositionMs.set(0L)
        playerController.durationMs.set(0L)
        playerController.startTimeMs = SystemClock.uptimeMillis()
        // The player is rebuilt only when these parameters differ from the current settings. The
        // old player is released, a new one is created and given the surface again, and
        // playerGeneration goes to 0, so the increment below makes it 1.
        val params = TrackParameters(playerController.settings.bufferMode, media.isLive)
        if (params != playerController.settings) {
            playerController.loadJob?.cancel()
            playerController.stopJob?.cancel()
            playerController.exoPlayer.release()
            playerController.exoPlayer = playerController.createPlayer(params)
            playerController.settings = params
            playerController.playerGeneration = 0
            playerController.analytics.reset()
            playerController.surfaceView?.let { playerController.exoPlayer.setVideoSurfaceView(it) }
        }
        playerController.playerGeneration++
        val previousMedia = playerController.mutableState.value.media
        playerController.mutableState.value = PlayerState(status = PlayerStatus.BUFFERING, media = media)
        playerController.watchJob?.cancel()
        playerController.watchJob = playerController.scope.launch {
            playerController.monitor()
        }
        if (previousMedia != null && previousMedia.isLive) {
            playerController.exoPlayer.stop()
        }
        // Re-enable text tracks when one of the subtitles should be picked automatically
        if (media.subtitles.any { it.autoSelect }) {
            val player = playerController.exoPlayer
            player.trackSelectionParameters = player.trackSelectionParameters
                .buildUpon()
                .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                .build()
        }
        playerController.exoPlayer.setMediaItem(PlaybackController.buildMediaItem(media, null))
        val isLive = media.isLive
        // A resume seek is pending only for non-live items with a positive resume position. It
        // comes after setMediaItem so it targets the new item, and before prepare.
        playerController.seekPending = !isLive && media.resumePositionMs > 0L
        if (isLive) {
            playerController.exoPlayer.E(SeekMode.EXACT.parameters)
        }
        if (playerController.seekPending) {
            val player = playerController.exoPlayer
            player.seekTo(player.currentMediaItemIndex, media.resumePositionMs)
        }
        playerController.exoPlayer.prepare()
        playerController.exoPlayer.play()
        // Each watcher job is cancelled before it is launched again, so only one of each kind runs
        // on the controller's scope.
        playerController.loadJob?.cancel()
        playerController.loadJob = playerController.scope.launch {
            playerController.observeLoading()
        }
        playerController.stopJob?.cancel()
        playerController.stopJob = playerController.scope.launch {
            playerController.watchStop()
        }
    }

    fun reportProgress() {
        // Sends at most once per load. Nothing is sent if progress was already reported, for live
        // items, without a source, or at position 0 with no progress.
        if (progressReported) return
        val state = playerState.value
        val media = state.media?.takeIf { !it.isLive } ?: return
        val source = currentSource ?: return
        val progressFraction = if (state.duration <= 0L) 0.0
        else (state.position.toDouble() / state.duration).coerceIn(0.0, 1.0)
        if (progressFraction <= 0.0 && state.position <= 0L) return
        progressReported = true
        coroutineScope.launch {
            dispatcher.updateProgress(
                source = source,
                media = media,
                progress = progressFraction,
                updatedAtEpochMs = null,
            )
        }
    }

    fun saveProgress() {
        val state = playerState.value
        val media = state.media?.takeIf { !it.isLive } ?: return
        // Live items, a position of 0 or less and a missing source save nothing; a negative
        // duration is saved as 0.
        if (state.position <= 0L) return
        val source = currentSource ?: return
        val progress = SaveProgress(
            mediaId = media.id,
            type = source.type,
            tmdbId = source.tmdbId,
            mediaType = source.mediaType,
            progressPercent = source.progressPercent,
            positionMs = state.position,
            durationMs = state.duration.coerceAtLeast(0L),
            updatedAtEpochMs = clock.timestamp,
            seasonNumber = source.seasonNumber,
            episodeNumber = source.episodeNumber,
            playbackMode = source.playbackMode,
        )
        coroutineScope.launch {
            dispatcher.savePlaybackProgress(progress)
        }
    }

    fun updateSubtitleStatus(trackId: String, status: SubtitleState) {
        // Replaces the list so the flow emits. Only entries with this id change, and an unknown id
        // leaves every entry as it was.
        subtitleCues.value = subtitleCues.value.map { existing ->
            if (existing.id == trackId) {
                existing.copy(playbackState = status)
            } else {
                existing
            }
        }
    }

    fun seekRelative(direction: Int) {
        val seekSettings = seekSettingsFlow.value
        // Example: a 10 s step backwards from 4000 ms gives 4000 - 10000 = -6000, clamped to 0;
        // forward seeks are not capped here.
        val offset = seekSettings.seekInterval.stepSeconds * 1000L * direction
        playerController.seekTo((playerState.value.position + offset).let {
            if (it < 0L) 0L else it
        })
    }

    fun togglePlayPause() {
        // Any status but PLAYING, including buffering or ended, calls play.
        if (playerState.value.status == PlayerStatus.PLAYING)
            playerController.exoPlayer.pause()
        else
            playerController.exoPlayer.play()
    }

    private suspend fun loadFromEpgRepository(
        mediaId: Long,
        tmdbId: String?,
        mediaType: String?,
        seasonNumber: Int?,
        episodeNumber: Int?,
        positionMs: Long?,
    ) {
        // Builds a PlaybackMediaLoader from these values and invokes it with viewModelScope.
        PlaybackMediaLoader(this, mediaId, tmdbId, mediaType, seasonNumber, episodeNumber, positionMs)(viewModelScope)
    }

    private companion object
}

/** The episode after this one: the next in its season, else the first of the next season; null after the last. */
fun nextEpisode(seasons: List<Season>, season: Int, episode: Int): SeriesEpisode? {
    // Example: season 1 has episodes 1 and 2 and season 2 has episode 1. From season 1 episode 2
    // the index is 1, so season 2 episode 1 is returned. An unknown episode or the last one gives
    // null.
    val episodes = seasons.sortedBy { it.number }.flatMap { it.episodes.sortedBy { e -> e.episodeNumber } }
    val index = episodes.indexOfFirst { it.season == season && it.episodeNumber == episode }
    return if (index < 0) null else episodes.getOrNull(index + 1)
}
