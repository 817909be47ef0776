package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The channel repository as the details models name it (MediaRepository implements it). */
interface ChannelRepository {
    val clock: ProfileRepository

    /** The channels DAO. */
    val dao: Storage

    suspend fun findChannel(id: Long): Channel?

    suspend fun fetchPage(channel: Channel): PageOutcome

    suspend fun fetchRemoteChannel(channel: Channel): ContentOutcome
}

/**
 * What a film's or series' details screen shows: the stored title, its TMDB metadata (null when
 * TMDB has no key or doesn't know it), the source's film info or seasons, the other versions, the
 * profile's thumbs and series marks, and where the profile stopped.
 */
data class DetailsState(
    val channel: Channel? = null,
    val loading: Boolean = true,
    val metadata: TitleDetails? = null,
    val film: ContentState? = null,
    val series: PersonName? = null,
    val infoError: SourceError? = null,
    val versions: List<ChannelEntity> = emptyList(),
    val opinion: String? = null,
    val preference: SeriesPreference? = null,
    val resumeMillis: Long = 0L,
    val episodeResume: Map<String, Long> = emptyMap(),
)

/** What the play action hands to PlaybackViewModel.loadMedia. */
data class PlayTarget(
    val id: Long,
    val titleHint: String?,
    val title: String?,
    val startPositionMs: Long?,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
)

/**
 * The details screen's model of the stored title channelId (the Koin parameter the definitions
 * call availableBytes). Loads on creation; the thumbs and the versions follow the database.
 */
abstract class DetailsModel(
    val channelId: Long,
    val channels: ChannelRepository,
    val cache: CacheRepository,
    val progress: DispatcherProvider,
    val titleStore: TitleStore,
    val channelStore: ChannelStore,
) : ViewModel() {
    protected val mutableState = MutableStateFlow(DetailsState())
    val state: StateFlow<DetailsState> = mutableState

    /** The version the play action starts; the opened title until another one is picked. */
    val selectedVersion = MutableStateFlow(channelId)

    protected val profiles = channels.clock.activeState.map { RequestOptions(it?.id ?: 0L) }

    init {
        // Posted, so the subclass is complete before loadInfo runs.
        viewModelScope.launch(Dispatchers.Main) {
            val channel = channels.findChannel(channelId)
            if (channel == null) {
                mutableState.update { it.copy(loading = false) }
                return@launch
            }
            mutableState.update { it.copy(channel = channel) }
            launch {
                titleStore.opinion(channel.name, profiles).collect { row -> mutableState.update { it.copy(opinion = row?.opinion) } }
            }
            launch {
                channelStore.versions(ChannelKey(channel.sourceId, channel.name, channel.type, channel.stableKey())).collect { rows ->
                    @Suppress("UNCHECKED_CAST")
                    mutableState.update { it.copy(versions = (rows as? List<ChannelEntity>) ?: emptyList()) }
                }
            }
            val tmdb = launch {
                val metadata = cache.fetch(channel.type, channel.name, false)
                mutableState.update { it.copy(metadata = metadata) }
            }
            loadInfo(channel)
            tmdb.join()
            mutableState.update { it.copy(loading = false) }
        }
    }

    /** The source's own details of the title. */
    protected abstract suspend fun loadInfo(channel: Channel)

    fun selectVersion(id: Long) {
        selectedVersion.value = id
    }

    /** Thumbs up (true) or down (false); the same thumb again takes it back. */
    fun rate(up: Boolean) {
        val channel = state.value.channel ?: return
        val opinion = if (up) "UP" else "DOWN"
        val chosen = opinion.takeIf { it != state.value.opinion }
        viewModelScope.launch { titleStore.save(channels.clock.activeId(), channel.name, channel.type.name, chosen) }
    }
}

/** The film details (ServiceFactory's default): get_vod_info's plot, cast and subtitles, and its resume point. */
class TitleDetailsModel(
    availableBytes: Long,
    channelRepository: ChannelRepository,
    cacheRepository: CacheRepository,
    dispatchers: DispatcherProvider,
    titleStore: TitleStore,
    channelStore: ChannelStore,
) : DetailsModel(availableBytes, channelRepository, cacheRepository, dispatchers, titleStore, channelStore) {
    override suspend fun loadInfo(channel: Channel) {
        val resume = progress.lookup(channel.stableKey())
        mutableState.update { it.copy(resumeMillis = resume) }
        when (val result = channels.fetchRemoteChannel(channel)) {
            is ContentSuccess -> mutableState.update { it.copy(film = result.content) }
            is ContentFailure -> mutableState.update { it.copy(infoError = result.error) }
        }
    }

    /** Plays the picked version from where the profile stopped, or from the start. */
    fun play(fromStart: Boolean): PlayTarget {
        val resume = state.value.resumeMillis.takeIf { !fromStart && selectedVersion.value == channelId && it > 0L }
        return PlayTarget(selectedVersion.value, null, null, resume, null, null)
    }
}

/** The series details (ServiceFactory case 5): get_series_info's seasons and episodes, and the series marks. */
class SeriesDetailsModel(
    availableBytes: Long,
    channelRepository: ChannelRepository,
    cacheRepository: CacheRepository,
    dispatchers: DispatcherProvider,
    val seriesStore: SeriesStore,
    titleStore: TitleStore,
    channelStore: ChannelStore,
) : DetailsModel(availableBytes, channelRepository, cacheRepository, dispatchers, titleStore, channelStore) {
    override suspend fun loadInfo(channel: Channel) {
        viewModelScope.launch {
            seriesStore.preference(channel.stableKey(), profiles).collect { row -> mutableState.update { it.copy(preference = row) } }
        }
        when (val result = channels.fetchPage(channel)) {
            is PageSuccess -> {
                // Each episode's resume point, keyed by its stream address as the player keys it.
                val resume = result.details.seasons.flatMap { it.episodes }
                    .associate { it.url to progress.lookup(it.url) }.filterValues { it > 0L }
                mutableState.update { it.copy(series = result.details, episodeResume = resume) }
            }
            is PageFailure -> mutableState.update { it.copy(infoError = result.error) }
        }
    }

    /** The seasons in the profile's order: newest first when it marked the series descending. */
    fun seasons(): List<Season> {
        val seasons = state.value.series?.seasons ?: return emptyList()
        return if (state.value.preference?.isDescending == true) seasons.reversed() else seasons
    }

    /** Stores the series marks: episodes merged into one list, and newest first. */
    fun mark(isMerged: Boolean, isDescending: Boolean) {
        val channel = state.value.channel ?: return
        viewModelScope.launch {
            seriesStore.save(SeriesPreference(channels.clock.activeId(), channel.stableKey(), isMerged, isDescending))
        }
    }

    /** Plays the episode (of the picked version) from where the profile stopped, or from the start. */
    fun play(episode: SeriesEpisode, fromStart: Boolean): PlayTarget {
        val resume = state.value.episodeResume[episode.url].takeIf { !fromStart }
        return PlayTarget(selectedVersion.value, episode.url, episode.title, resume, episode.season, episode.episodeNumber)
    }
}
