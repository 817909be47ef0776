/*
 * Drives a browse screen: it turns the stream repository's flow into a UI state and a paged
 * channel list, loads recommendation and category rows from several sources, and reacts to item
 * changes and selections. In catalogue mode, the paged list is rebuilt from the selected category
 * and the debounced search query; in other modes it republishes the UI state's items as one page.
 * loadRecommendations resolves popular entries and suggestions to channels, logs views, and
 * persists ranked sections through buildRows before returning rows. The KeyThrottle fields gate
 * prefetching, watch-history writes and analytics per channel key.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.room.withTransaction
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ChannelLookup as ContentRepository
import unnamed.SourceConnectionState as ConnectionState

/**
 * In init, screenType.mode picks which pagedItems pipeline is built; the other constructor values
 * are the sources that the load and event methods call into.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class RecommendationViewModel(
    val screenType: BrowseArgs,
    streamRepository: StreamRepository,
    val contentRepository: ContentRepository,
    val watchHistory: WatchHistory,
    val sessionSource: SessionSource,
    val profileSource: ProfileSource,
    val dispatcherProvider: DispatcherProvider,
    val bannerSource: BannerSource,
    val itemsSource: ItemsSource,
    val moviesSource: MoviesSource,
    val recommendationSource: RecommendationSource,
    val preferences: AppPreferences,
) : ViewModel() {

    companion object {
        /**
         * JvmField exposes this set to Java callers as a plain static field rather than through a
         * getter.
         */
        @JvmField
        val SUPPORTED_TYPES = setOf(BrowseMode.CATALOGUE, BrowseMode.CATEGORY_ROWS)
    }

    val analytics: Analytics = DefaultAnalytics
    /**
     * onItemSelected records watch history only when allow returns true for the channel key.
     */
    val seenIds = KeyThrottle()
    val recentHistory = BoundedHistory(3)
    val viewedIds = KeyThrottle()
    /**
     * sendEvent launches an analytics call only when allow returns true for the key.
     */
    val logger = KeyThrottle()
    val detailHistory = BoundedHistory(4)
    /**
     * prefetchItem consults this only for channels without a logo.
     */
    val throttle = KeyThrottle()
    val logoMap = MutableStateFlow<Map<String, String>>(emptyMap())
    val programMap = MutableStateFlow<Map<String, String>>(emptyMap())
    val rows = MutableStateFlow<List<BrowseRow>>(emptyList())

    init {
        // This runs on viewModelScope at construction and is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch { profileSource.refresh() }
    }

    val selectedCategory = MutableStateFlow<String?>(null)
    val searchQuery = MutableStateFlow("")
    val uiState: StateFlow<BrowseUiState>
    val pagedItems: Flow<PagingData<Channel>>

    init {
        // Starts as Loading. WhileSubscribed keeps the upstream alive for 300000 ms after the last
        // collector leaves, and the Long.MAX_VALUE replay expiration keeps the last value instead
        // of resetting to Loading.
        val streamStatus: StateFlow<StreamStatus> = streamRepository.streamsFlow()
            .map { StreamStatus.Ready(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(300_000L, Long.MAX_VALUE), StreamStatus.Loading)
        // mapLatest drops work for an older status once a newer one arrives; collectors see an
        // empty BrowseUiState until the first status is mapped.
        uiState = streamStatus
            .mapLatest { status -> BrowseUiState(status = status) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(300_000L, Long.MAX_VALUE), BrowseUiState())
        // A new single-page PagingData is emitted only when the item list differs by equals.
        val channelSource = uiState.map { it.items }.distinctUntilChanged()
        // Catalogue screens page through filtered content; other screens show the current list as one page.
        pagedItems = if (screenType.mode != BrowseMode.CATALOGUE) {
            channelSource.map { PagingData.from(it) }
        } else {
            // Any change of stream status, category or query re-runs the search, even though the
            // status value itself is discarded.
            combine(
                streamStatus,
                selectedCategory,
                searchQuery.debounce { query -> if (query.isEmpty()) 0L else 300L },
            ) { status, category, query -> Triple(status, category, query) }
                .mapLatest { (_, category, query) ->
                    PagingData.from(contentRepository.search(category, query))
                }
                .cachedIn(viewModelScope)
        }
    }

    val connectionState = MutableStateFlow<ConnectionState?>(null)

    // STORED outranks BLOCKED, which outranks any other state.
    fun setConnectionState(state: ConnectionState) {
        // update retries on contention, so concurrent calls cannot overwrite a STORED; for
        // example, BLOCKED then LIVE stays BLOCKED, and once STORED it never changes.
        connectionState.update { current ->
            if (current == ConnectionState.STORED || state == ConnectionState.STORED) ConnectionState.STORED
            else if (current == ConnectionState.BLOCKED || state == ConnectionState.BLOCKED) ConnectionState.BLOCKED
            else state
        }
    }

    suspend fun loadRecommendations(page: Long): List<BrowseRow> {
        val items = itemsSource.getPopular(page, 10)
        val banners = moviesSource.getSuggestions(page, 20)

        // Entries without a channelId add nothing; merging and deduplicating lets one getByIds
        // call resolve both lists.
        val ids = (items.mapNotNull { it.channelId } + banners.map { it.id }).distinct()
        // An empty id list skips the repository call.
        val entries = if (ids.isEmpty()) emptyMap<Long, Channel>()
        else contentRepository.getByIds(ids).associateBy { it.id }

        // An entry whose channel resolves becomes a ChannelItem; otherwise it becomes a
        // placeholder keyed by type and index, e.g. "VOD-3".
        val itemRows = items.groupBy { it.type }.mapValues { (_, groupItems) ->
            groupItems.map { item ->
                val ch = item.channelId?.let { entries[it] }
                if (ch != null) ChannelItem(ch, item.index)
                else PlaceholderItem("${item.type.name}-${item.index}", item.title, item.type, item.subtitle, item.index)
            }
        }
        // Unresolved suggestions are dropped rather than shown as placeholders.
        val youMayLike = banners.mapNotNull { banner ->
            entries[banner.id]?.let { ChannelItem(it, extra = banner.extra) }
        }

        (itemRows.values.flatten() + youMayLike).filterIsInstance<ChannelItem>().forEach { item ->
            sendEvent(item.channel.key, item.channel.title, item.channel.type)
        }

        // Persistence finishes before any row is returned, and an exception thrown there
        // propagates to the caller.
        buildRows(page, items, banners, entries)

        val rows = mutableListOf<BrowseRow>()
        // Only VOD and SERIES groups become rows, in the fixed order movies, series, then
        // suggestions.
        itemRows[ContentType.VOD]?.takeIf { it.isNotEmpty() }?.let {
            rows.add(BrowseRow(SectionKind.POPULAR_MOVIES, it))
        }
        itemRows[ContentType.SERIES]?.takeIf { it.isNotEmpty() }?.let {
            rows.add(BrowseRow(SectionKind.POPULAR_SERIES, it))
        }
        if (youMayLike.isNotEmpty()) {
            rows.add(BrowseRow(SectionKind.YOU_MAY_LIKE, youMayLike))
        }
        return rows
    }

    suspend fun loadCategoryRows(page: Long): List<BrowseRow> {
        val sections = recommendationSource.getSections(page)
        // With no sections, the repository is not queried at all.
        if (sections.isEmpty()) return emptyList()

        val allIds = sections.values.flatten().mapNotNull { it.key }.distinct()
        val entries = contentRepository.getByKeys(page, allIds).associateBy { it.key }
        // Row order follows the SectionKind declaration order; kinds with no items, or whose items
        // all drop out, yield no row.
        return SectionKind.entries.mapNotNull { kind ->
            val items = sections[kind].orEmpty()
            val row = items.mapNotNull { item ->
                val ch = item.key?.let { entries[it] }
                if (ch != null) ChannelItem(ch, item.rank, item.extra)
                else if (item.kind != SectionKind.YOU_MAY_LIKE)
                    PlaceholderItem("${item.kind.name}-${item.rank}", item.title, item.type, item.subtitle, item.rank)
                else null
            }
            if (row.isNotEmpty()) BrowseRow(kind, row) else null
        }
    }

    fun onItemChanged(channel: Channel) {
        val type = channel.type
        // Live channels get a banner prefetch; every other type is logged as a view.
        if (type == ContentType.LIVE) {
            prefetchItem(channel)
        } else {
            sendEvent(channel.key, channel.title, type)
        }
    }

    fun onItemSelected(channel: Channel) {
        // Selecting a non-live channel does nothing here.
        if (channel.type == ContentType.LIVE) {
            prefetchItem(channel)
            if (channel.epgId != null && seenIds.allow(channel.key)) {
                viewModelScope.launch { watchHistory.record(channel) }
            }
        }
    }

    suspend fun buildRows(
        time: Long,
        items: List<PopularEntry>,
        banners: List<Suggestion>,
        entries: Map<Long, Channel>,
    ) {
        // Every kind other than POPULAR_MOVIES reads SERIES entries.
        for (kind in SectionKind.entries.filter { it != SectionKind.YOU_MAY_LIKE }) {
            val type = if (kind == SectionKind.POPULAR_MOVIES) ContentType.VOD else ContentType.SERIES
            // The key is null when the channel did not resolve; item.index is kept as the rank.
            val chItems = items.filter { it.type == type }.mapIndexed { index, item ->
                SectionEntry(kind, index, item.channelId?.let { entries[it]?.key }, item.title, item.subtitle, item.type, item.index)
            }
            if (chItems.isNotEmpty()) {
                // Replace the stored section with the freshly ranked entries.
                val accountId = recommendationSource.accountProvider.currentAccountId()
                val updatedAt = recommendationSource.clock.now()
                val dao = recommendationSource.dao
                val section = kind.name
                val entities = chItems.mapIndexed { position, entry ->
                    val ranked = entry.copy(position = position)
                    SectionEntity(
                        accountId, time, ranked.kind.name, ranked.position, ranked.key, ranked.title,
                        ranked.subtitle, ranked.type.name, ranked.rank, ranked.extra, updatedAt,
                    )
                }
                // Each section is replaced in its own transaction, so a failure in a later kind
                // leaves earlier sections already replaced.
                dao.database.withTransaction { dao.replaceSection(accountId, time, section, entities) }
            }
        }

        // Without banners, no ratings are fetched and no suggestions are saved.
        if (banners.isEmpty()) return
        // An unresolved banner keeps a null key and an empty title.
        val bannerItems = banners.mapIndexed { index, banner ->
            SectionEntry(
                kind = SectionKind.YOU_MAY_LIKE,
                position = index,
                key = entries[banner.id]?.key,
                title = entries[banner.id]?.title ?: "",
                type = banner.type,
                extra = banner.extra,
            )
        }
        val ratings = moviesSource.getRatings(time)
        // Holds the keys of every resolved channel, from both popular entries and banners.
        val knownKeys = entries.values.map { it.key }.toSet()
        recommendationSource.saveSuggestions(time, SectionKind.YOU_MAY_LIKE, bannerItems, ratings, knownKeys, 20)
    }

    fun prefetchItem(channel: Channel) {
        // Short-circuiting means the throttle is consulted only for channels whose logo is null or
        // blank.
        if (!channel.logo.isNullOrBlank() || !throttle.allow(channel.key)) return
        viewModelScope.launch { bannerSource.prefetch(channel.key) }
    }

    fun sendEvent(key: String, title: String, type: ContentType) {
        if (!logger.allow(key)) return
        // The call is launched, so sendEvent returns without waiting for analytics.
        viewModelScope.launch { analytics.logView(key, title, type) }
    }
}
