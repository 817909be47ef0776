/*
 * Searches a profile's channels by kind and builds a library summary from database reads. search
 * trims the input, reads the enabled categories and the category-filter flag from the two flows,
 * then takes one of two paths. The single-page path goes through fetchByType; when a filter query
 * or offset is present, the paged path goes through fetchPages, searchByTitle and fetchList. Both
 * query methods fetch up to twice the wanted rows when categories are enabled, drop rows whose
 * category is excluded unless the mapper reports a position, then map and cap the rest.
 * fetchSeasons gathers its reads and builds the summary on the Default dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class SearchRepository(
    private val dispatchers: Storage,
    private val clock: ProfileRepository,
    private val api: CatalogDao,
    private val connectivity: CacheRepository,
    private val fetchInvoker: Flow<Set<String>>,
    private val filterProvider: Flow<Boolean>
) {
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    private companion object {
        /**
         * This is the per-kind page size; fetchByType multiplies it by factor, and both queries
         * double the fetch when categories are set, so 40 becomes 80 rows read.
         */
        const val SEARCH_PER_CATEGORY_LIMIT = 40
    }

    suspend fun search(profileId: Long, input: String, filter: SearchFilter): SearchResults {
        val text = input.trim()
        // With blank input, no filter query and no offset, this returns empty results without
        // reading either flow.
        if (text.isBlank() && filter.query.isNullOrBlank() && filter.offset == null) return SearchResults()

        // An empty set here also turns off the post-query category filtering in fetchByType and
        // fetchList.
        val categories = if (filter.allCategories) {
            emptySet()
        } else {
            fetchInvoker.first()
        }

        val q = SearchParams(
            profileId = profileId,
            query = text,
            pageSize = SEARCH_PER_CATEGORY_LIMIT,
            hideAdultContent = filter.allCategories,
            enabledCategoryIds = categories,
            categoryFilterEnabled = filterProvider.first()
        )

        // Any offset, even 0, switches to the paged path.
        if (!filter.query.isNullOrBlank() || filter.offset != null) {
            return fetchPages(q, filter)
        }

        // Live is fetched only on request, and each kind uses factor 1, so at most 40 items are
        // returned per kind.
        val live = if (filter.includeLive) fetchByType(q, ChannelKind.LIVE, text, 1) else emptyList()
        val vod = fetchByType(q, ChannelKind.VOD, text, 1)
        val series = fetchByType(q, ChannelKind.SERIES, text, 1)

        return SearchResults(
            live = live,
            vod = vod,
            series = series
        )
    }

    suspend fun fetchByType(params: SearchParams, type: ChannelKind, text: String, factor: Int): List<SearchItem> {
        if (text.isBlank()) return emptyList()
        val limit = params.pageSize * factor
        val hasCategories = params.enabledCategoryIds.isNotEmpty()
        // Fetch more rows when category filtering may drop some of them
        val filteredLimit = if (hasCategories) limit * 2 else limit

        // The cast requires the Storage to be a ChannelsDao_Impl, or this throws
        // ClassCastException.
        var rawList = DbAccess.perform(
            (dispatchers as ChannelsDao_Impl).db,
            true,
            false,
            SearchStatement(
                System.currentTimeMillis(),
                params.profileId,
                type.name,
                MatchQueries.build(text),
                params.hideAdultContent,
                CategoryFilters.encode(params.enabledCategoryIds),
                if (params.categoryFilterEnabled) 1 else 0,
                filteredLimit
            )
        ) as List<CategorizedRow>

        val enabled = params.enabledCategoryIds
        val position: (CategorizedRow) -> Int = SearchRowMappers(0)
        // A row survives when the mapper gives a position other than -1 or when its category is
        // not excluded by the enabled set.
        if (enabled.isNotEmpty()) {
            rawList = rawList.filter {
                position(it) != -1 || !CategoryFilters.isExcluded(it.content.categoryId, enabled)
            }
        }

        val toItem: (CategorizedRow) -> SearchItem = SearchRowMappers(1)
        // take(limit) trims the over-fetch back; with factor 1 and categories set, 80 rows are
        // read and at most 40 are returned.
        return rawList.asSequence().map(toItem).take(limit).toList()
    }

    suspend fun searchByTitle(params: SearchParams, name: String): List<SearchItem> {
        val query = params.query
        // With an empty params.query, name itself is searched with factor 1. Otherwise
        // params.query is searched with factor 5 (200 rows, or 400 read with categories), narrowed
        // by a case-insensitive title match and capped at pageSize.
        if (query.isBlank()) {
            return fetchByType(params, ChannelKind.LIVE, name, 1)
        }
        val items = fetchByType(params, ChannelKind.LIVE, params.query, 5)
        return items
            .filter { it.title.contains(name, ignoreCase = true) }
            .take(params.pageSize)
    }

    suspend fun fetchPages(params: SearchParams, filter: SearchFilter): SearchResults {
        val query = filter.query ?: ""
        val offset = filter.offset ?: 0
        // Live titles are searched only on the first page; later pages carry vod and series only.
        val live = if (filter.includeLive && filter.offset == null && query.isNotBlank()) {
            searchByTitle(params, query)
        } else {
            emptyList()
        }
        val vod = fetchList(params, ChannelKind.VOD, query, offset)
        val series = fetchList(params, ChannelKind.SERIES, query, offset)
        return SearchResults(live, vod, series)
    }

    suspend fun fetchList(params: SearchParams, type: ChannelKind, query: String, offset: Int): List<SearchItem> {
        val hasCategories = params.enabledCategoryIds.isNotEmpty()
        // Fetch more rows when category filtering may drop some of them
        val filteredLimit = if (hasCategories) params.pageSize * 2 else params.pageSize

        var rawList = DbAccess.perform(
            (dispatchers as ChannelsDao_Impl).db,
            true,
            false,
            PagedSearchStatement(
                System.currentTimeMillis(),
                params.profileId,
                type.name,
                MatchQueries.build(params.query),
                query,
                offset,
                params.hideAdultContent,
                CategoryFilters.encode(params.enabledCategoryIds),
                if (params.categoryFilterEnabled) 1 else 0,
                filteredLimit
            )
        ) as List<CategorizedRow>

        val enabled = params.enabledCategoryIds
        val position: (CategorizedRow) -> Int = RowMappers(28)
        if (enabled.isNotEmpty()) {
            rawList = rawList.filter {
                position(it) != -1 || !CategoryFilters.isExcluded(it.content.categoryId, enabled)
            }
        }

        val toItem: (CategorizedRow) -> SearchItem = RowMappers(29)
        return rawList.asSequence().map(toItem).take(params.pageSize).toList()
    }

    suspend fun fetchSeasons(profileId: Long): LibrarySummary {
        // When the CacheRepository is not configured, an empty summary returns and no reads run.
        if (!connectivity.isConfigured) return LibrarySummary()

        val episodes = DbAccess.perform(api.db, true, false, CatalogStatements(3)) as List<*>
        // Both profile counts come back as Number and are narrowed with toInt().
        val seenSeasons = (DbAccess.perform(
            (dispatchers as ChannelsDao_Impl).db,
            true,
            false,
            ProfileStatements(profileId, 6)
        ) as Number).toInt()
        val seasonItems = (DbAccess.perform(
            (dispatchers as ChannelsDao_Impl).db,
            true,
            false,
            ProfileStatements(profileId, 7)
        ) as Number).toInt()

        return withContext(defaultDispatcher, SummaryTask(episodes, this, seenSeasons, seasonItems))
    }
}
