package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dev.zalvolio.core.database.ZalvolioDatabase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * What a catalogue section shows: its channels (films, series), the favourites' stable keys,
 * whether the first read is still running, and the age ratings of the titles whose metadata is
 * cached, by stable key. restrictedStates is keyed the same way; nothing restricts a title yet.
 */
data class TvState(
    @JvmField val channels: List<Channel> = emptyList(),
    @JvmField val favouriteKeys: Set<String> = emptySet(),
    @JvmField val loading: Boolean = true,
    @JvmField val ageRatings: Map<String, String> = emptyMap(),
    @JvmField val restrictedStates: Map<String, Boolean> = emptyMap(),
)

/** A channel as its catalogue item draws it; stream is null when it has no address to play. */
data class ChannelCard(@JvmField val channel: Channel) {
    @JvmField val type: StreamType = StreamType.valueOf(channel.entity.kind)
    @JvmField val posterUrl: String? = channel.entity.logoUrl
    @JvmField val stream: String? = channel.entity.streamUrl.takeIf { it.isNotBlank() }
    @JvmField val title: String = channel.entity.name
}

/** One row of a catalogue section: its title and its items. */
data class ChannelSection(@JvmField val title: String, @JvmField val items: List<SectionItem>)

data class SectionItem(@JvmField val card: ChannelCard)

/** The catalogue's settings: mergedCatalogue shows one paged list per kind instead of category rows. */
class TvSettings(@JvmField val mergedCatalogue: Flow<Boolean>)

/**
 * The view model of one catalogue section (Koin keys "tv-<TYPE>", "tv-merged-<TYPE>" and
 * "tv-favourites"): the channels of [streamType] of every stored source, or with [favourites] the
 * favourites of every kind, read again whenever a source, a channel or a favourite changes; the
 * same kind paged for the merged catalogue; and the preview of a title from the metadata cache.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class TvViewModel(
    @JvmField val streamType: StreamType,
    @JvmField val favourites: Boolean,
    private val sources: StreamRepository,
    private val media: MediaRepository,
    private val profiles: ProfileRepository,
    private val cache: CacheRepository,
    private val store: SettingsStore,
) : ViewModel() {

    @JvmField
    val state: StateFlow<TvState> = sources.streamsFlow()
        .map { rows -> (rows as List<*>).map { (it as StreamRecord).id } }
        .flatMapLatest { ids -> combinedChannels(ids) }
        .map { channels -> renamed(channels) }
        .combine(logosShown()) { channels, shown -> withLogos(channels, shown) }
        .map { channels ->
            TvState(
                channels = channels,
                favouriteKeys = channels.filter { it.isFavorite }.mapTo(LinkedHashSet()) { it.stableKey() },
                loading = false,
                ageRatings = ageRatings(channels),
            )
        }
        // A catalogue that cannot be read ends the loading; the merged section offers its retry.
        .catch { emit(TvState(loading = false)) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, TvState())

    @JvmField
    val channelPages: Flow<PagingData<Channel>> =
        logosShown().distinctUntilChanged().flatMapLatest { shown ->
            Pager(PagingConfig(pageSize = 40)) { kindPages() }.flow
                .map { page -> page.map { withLogos(listOf(it as Channel), shown)[0] } }
        }.cachedIn(viewModelScope)

    /** The cached metadata of a film or series, then what the metadata source answers; null for live channels. */
    fun titlePreview(channel: Channel): Flow<TitleDetails?> {
        val kind = StreamType.valueOf(channel.entity.kind)
        if (kind == StreamType.LIVE) return flowOf(null)
        return flow {
            emit(cache.getCached(kind, channel.entity.name))
            emit(runCatching { cache.fetch(kind, channel.entity.name, true) }.getOrNull())
        }
    }

    /** Marks the channel a favourite of the active profile, or no longer one. */
    fun toggleFavourite(channel: Channel) {
        viewModelScope.launch { media.toggleFavorite(channel) }
    }

    private fun combinedChannels(ids: List<Long>): Flow<List<Channel>> {
        val kinds = if (favourites) StreamType.values().toList() else listOf(streamType)
        val flows = ids.flatMap { id -> kinds.map { kind -> media.observeChannels(id, kind) } }
        if (flows.isEmpty()) return flowOf(emptyList())
        return combine(flows) { lists ->
            val all = lists.flatMap { it }
            if (favourites) all.filter { it.isFavorite } else all
        }
    }

    /** The channels under the names the active profile gave their categories (category_overrides.customName). */
    private suspend fun renamed(channels: List<Channel>): List<Channel> {
        val names = performSuspending((media.database as ChannelsDao_Impl).db, true, false) { connection ->
            connection.prepare("SELECT kind, originalTitle, customName FROM category_overrides WHERE profileId = ? AND customName IS NOT NULL").use { statement ->
                statement.bindLong(1, profiles.activeId())
                buildMap { while (statement.step()) put(statement.getText(0) to statement.getText(1), statement.getText(2)) }
            }
        }
        return channels.map { channel ->
            names[channel.entity.kind to channel.entity.groupTitle]?.let { channel.copy(entity = channel.entity.copy(groupTitle = it)) } ?: channel
        }
    }

    /** The active profile's "channel_logos_enabled" (SettingsFlowLambda's kind 0), read again after every setting or logo change. */
    private fun logosShown(): Flow<Any?> =
        combine(store.changes, profiles.activeState, createFlow(db(), false, arrayOf("channel_logos")) { }) { _, profile, _ -> profile?.id ?: 0L }
            .transform<Long, Any?> { profileId -> SettingsFlowLambda(this, profileId, 0).emit(store) }

    /**
     * The live channels with their logos while logos are shown: their own, else the one the catalogue
     * sync looked up in channel_logos (storedLogo); with none otherwise.
     */
    private suspend fun withLogos(channels: List<Channel>, shown: Any?): List<Channel> =
        if (channels.none { it.entity.kind == StreamType.LIVE.name }) channels
        else performSuspending(db(), true, false) { connection ->
            connection.prepare(LOGO_QUERY).use { statement ->
                channels.map { channel ->
                    val entity = channel.entity
                    if (entity.kind != StreamType.LIVE.name) return@map channel
                    val logo = if (shown != true) null else entity.logoUrl?.takeIf { it.isNotBlank() } ?: storedLogo(statement, entity.tvgId, entity.name)
                    if (logo == entity.logoUrl) channel else channel.copy(entity = entity.copy(logoUrl = logo))
                }
            }
        }

    private fun db() = (media.database as ChannelsDao_Impl).db

    private suspend fun ageRatings(channels: List<Channel>): Map<String, String> {
        val ratings = LinkedHashMap<String, String>()
        for (channel in channels) {
            val kind = StreamType.valueOf(channel.entity.kind)
            if (kind == StreamType.LIVE) continue
            cache.getCached(kind, channel.entity.name)?.certification?.let { ratings[channel.stableKey()] = it }
        }
        return ratings
    }

    /** The channels of [streamType] of every source with the active profile's favourite flag, by source and order. */
    private fun kindPages(): PageSource {
        val profileId = profiles.activeId()
        val query = RoomRawQuery(
            "SELECT c.*, (f.stableKey IS NOT NULL) AS isFavorite FROM channels c LEFT JOIN favorites f " +
                "ON f.sourceId = c.sourceId AND f.stableKey = c.stableKey AND f.profileId = ? " +
                "WHERE c.kind = ? ORDER BY c.sourceId ASC, c.sortIndex ASC"
        ) { statement ->
            statement.bindLong(1, profileId)
            statement.bindText(2, streamType.name)
        }
        return object : PageSource(query, (media.database as ChannelsDao_Impl).db, "channels", "favorites") {
            override fun convertRows(statement: SQLiteStatement, itemCount: Int): List<Any> = buildList {
                val favourite = getColumnIndexOrThrow(statement, "isFavorite")
                while (statement.step()) add(readChannelEntity(statement).toChannel(statement.getLong(favourite) != 0L))
            }
        }
    }
}

/**
 * The catalogue's Koin definitions (for the start's module list): a TvViewModel of the parameters
 * the sections give, parametersOf(streamType, favourites) or, for the merged catalogue, parametersOf(streamType);
 * the home's SearchViewModel; the home rows' RecommendationViewModel (parametersOf(BrowseMode), by default
 * the rows) with its personal suggestions and logo prefetch.
 */
fun browseModule(): Module = Module().apply {
    module.factory { params ->
        TvViewModel(params.getOrNull(StreamType::class)!!, params.getOrNull(Boolean::class) ?: false, get(), get(), get(), get(), get())
    }
    module.factory { SearchViewModel(get(), get(), get(), get()) }
    module.single<MoviesSource> { PersonalSuggestions(get(), get()) }
    module.single<BannerSource> { LogoPrefetch(get(), get(), get()) }
    module.factory { params ->
        val db = get<ZalvolioDatabase>()
        RecommendationViewModel(BrowseArgs(params.getOrNull(BrowseMode::class) ?: BrowseMode.CATEGORY_ROWS), get(), ChannelLookup(get()),
            WatchHistory(db.getWatchEventsDao(), get()), get(), get(), get(), get(), ItemsSource(get()), get(),
            RecommendationSource(db.getFeedRowsDao(), AccountProvider(get()), SystemClock2), get())
    }
}
