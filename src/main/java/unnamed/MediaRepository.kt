/*
 * Reads and watches channel rows from the Room-backed Storage and turns them into Channel values
 * with a favorite flag. Favorites are kept per active profile in the separate SyncConfig database.
 * The active profile from the ProfileRepository feeds the lookups, and the observing flows re-run
 * when the profile, the favorites or the watched tables change. Remote detail and content lookups
 * go through the source's provider, and only an XtreamRepository qualifies. Successful results are
 * kept in two in-memory maps keyed by the channel's stableKey().
 */
package unnamed

import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class MediaRepository(
    val database: Storage,
    val preferences: SyncConfig,
    override val clock: ProfileRepository,
    val remoteSource: ServiceContext,
    val sources: Map<SourceId, SourceProvider>,
    val favoriteKeys: Flow<Set<String>>,
    val categoryOverrides: Flow<*>,
) : ChannelRepository {
    /**
     * Returns the same Storage instance that the queries cast to ChannelsDao_Impl.
     */
    override val dao get() = database
    /**
     * Called once for each added favorite to stamp its creation time.
     */
    val currentTime: () -> Long = { System.currentTimeMillis() }
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Holds series details from successful fetchPage calls, keyed by stableKey(). A later success
     * for the same key replaces the entry.
     */
    val pageCache = ConcurrentHashMap<String, PersonName>()
    /**
     * Holds content from successful fetchRemoteChannel calls under the same keys. resolveChannel
     * reads it before asking the provider.
     */
    val stateCache = ConcurrentHashMap<String, ContentState>()

    // Re-queries whenever the active profile, the favorites or the category overrides change.
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeChannels(sourceId: Long, kind: ChannelKind, search: String = ""): Flow<List<Channel>> =
        combine(clock.activeState.map { it?.id ?: 0L }, favoriteKeys, categoryOverrides) { profileId, favorites, overrides ->
            Triple(profileId, favorites, overrides)
        }.flatMapLatest { (profileId, _, _) ->
            (database as ChannelsDao_Impl).observeChannels(profileId, sourceId, kind, search)
        }.map { entities -> entities.map { it.channel.toChannel(it.isFavorite) } }
            .flowOn(ioDispatcher)

    /**
     * The IN list is built at run time because its length follows ids. The early return for an
     * empty list also keeps the SQL from ending in an empty IN ().
     */
    suspend fun queryChannelsByIds(ids: List<Long>): List<Channel> {
        if (ids.isEmpty()) return emptyList()
        val profileId = clock.activeId()
        val dao = database as ChannelsDao_Impl
        val builder = StringBuilder()
        builder.append("\n        SELECT c.*, (f.stableKey IS NOT NULL) AS isFavorite\n        FROM channels c\n        LEFT JOIN favorites f ON f.sourceId = c.sourceId AND f.stableKey = c.stableKey\n              AND f.profileId = ?\n        WHERE c.id IN (")
        // Appends one comma-separated placeholder per id, so ids [7, 9] give IN (?,?).
        appendPlaceholders(builder, ids.size)
        val sql = builder.append(")").append("\n").append("        ORDER BY c.sortIndex ASC")
            .append("\n").append("        ").toString()
        // The query runs read-only and outside a transaction. Index 1 takes the profile for the
        // favorites join, and the ids fill from 2 onward, so [7, 9] binds 7 at 2 and 9 at 3.
        val entities = performSuspending(dao.db, true, false) { connection ->
            connection.prepare(sql).use { statement ->
                statement.bindLong(1, profileId)
                var index = 2
                for (id in ids) {
                    statement.bindLong(index, id)
                    index++
                }
                val result = ArrayList<ChannelEntity>()
                while (statement.step()) {
                    result.add(readChannelEntity(statement))
                }
                result
            }
        }
        // The returned flags come from a single snapshot of favoriteKeys taken with first(). That
        // snapshot is passed to withFavoriteFlags with selectors for each entity's source id and
        // stable key.
        val favorites = favoriteKeys.first()
        return withFavoriteFlags(entities, favorites, { it.sourceId }, { it.stableKey })
            .map { (entity, isFavorite) -> entity.toChannel(isFavorite) }
    }

    /**
     * Gives the same result shape as queryChannelsByIds, but the rows come from the DAO's
     * channelsByIds using the profile, the source and the ids.
     */
    suspend fun loadChannelsByIds(sourceId: Long, ids: List<Long>): List<Channel> {
        if (ids.isEmpty()) return emptyList()
        val profileId = clock.activeId()
        val entities = (database as ChannelsDao_Impl).channelsByIds(profileId, sourceId, ids)
        val favorites = favoriteKeys.first()
        return withFavoriteFlags(entities, favorites, { it.sourceId }, { it.stableKey })
            .map { (entity, isFavorite) -> entity.toChannel(isFavorite) }
    }

    /**
     * Each missing step fails before any remote call. No remoteId, or a provider that is not an
     * XtreamRepository, gives UnsupportedError, and an unknown source gives SourceNotFound. Only a
     * PageSuccess is cached.
     */
    override suspend fun fetchPage(channel: Channel): PageOutcome {
        val remoteId = channel.remoteId ?: return PageFailure(UnsupportedError)
        val source = remoteSource.findSource(channel.sourceId) ?: return PageFailure(SourceNotFound)
        val config = source.toConfig()
        val provider = sources[config.providerId] as? XtreamRepository ?: return PageFailure(UnsupportedError)
        val result = provider.loadSeriesDetail(config.source, remoteId)
        if (result is PageSuccess) {
            pageCache.put(channel.stableKey(), result.details)
        }
        return result
    }

    /**
     * Follows the same steps as fetchPage for VOD info, and stores ContentSuccess content in
     * stateCache.
     */
    override suspend fun fetchRemoteChannel(channel: Channel): ContentOutcome {
        val remoteId = channel.remoteId ?: return ContentFailure(UnsupportedError)
        val source = remoteSource.findSource(channel.sourceId) ?: return ContentFailure(SourceNotFound)
        val config = source.toConfig()
        val provider = sources[config.providerId] as? XtreamRepository ?: return ContentFailure(UnsupportedError)
        val result = provider.loadVodInfo(config.source, remoteId)
        if (result is ContentSuccess) {
            stateCache.put(channel.stableKey(), result.content)
        }
        return result
    }

    /**
     * Looks a channel up by primary key, and the favorite flag is always false here.
     * observeChannel goes through loadChannelsByIds when it needs the flag.
     */
    override suspend fun findChannel(id: Long): Channel? {
        val entity = performSuspending((database as ChannelsDao_Impl).db, true, false) { connection ->
            connection.prepare("SELECT * FROM channels WHERE id = ?").use { statement ->
                statement.bindLong(1, id)
                if (statement.step()) readChannelEntity(statement) else null
            }
        }
        return entity?.toChannel(false)
    }

    /**
     * Works like findChannel but is keyed by source and stable key; when step() returns false the
     * result is null.
     */
    suspend fun findChannelByKey(sourceId: Long, stableKey: String): Channel? {
        val entity = performSuspending((database as ChannelsDao_Impl).db, true, false) { connection ->
            connection.prepare("SELECT * FROM channels WHERE sourceId = ? AND stableKey = ?").use { statement ->
                statement.bindLong(1, sourceId)
                statement.bindText(2, stableKey)
                if (statement.step()) readChannelEntity(statement) else null
            }
        }
        return entity?.toChannel(false)
    }

    // Serves the cached content state when there is one, otherwise asks the source.
    suspend fun resolveChannel(id: Long): ContentOutcome {
        // An unknown id yields UnsupportedError rather than SourceNotFound, and a cache hit never
        // consults the source.
        val channel = findChannel(id) ?: return ContentFailure(UnsupportedError)
        val cached = stateCache[channel.stableKey()]
        if (cached != null) return ContentSuccess(cached)
        return fetchRemoteChannel(channel)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeChannel(channelId: Long, sourceId: Long): Flow<Channel?> {
        val profileIds = clock.activeState.map { it?.id ?: 0L }
        // Room re-runs this query whenever the channels table is invalidated. distinctUntilChanged
        // drops results equal to the previous one.
        val channelRows = createFlow((database as ChannelsDao_Impl).db, false, arrayOf("channels")) { connection ->
            connection.prepare("SELECT * FROM channels WHERE id = ?").use { statement ->
                statement.bindLong(1, channelId)
                if (statement.step()) readChannelEntity(statement) else null
            }
        }.distinctUntilChanged()
        // A profile switch or a changed row restarts the inner flow and cancels any unfinished
        // lookup. A missing row emits null without a query; otherwise the row is reloaded with its
        // favorite flag for the current profile.
        return combine(profileIds, channelRows) { profileId, entity -> profileId to entity }
            .flatMapLatest { (_, entity) ->
                flow {
                    emit(if (entity == null) null else loadChannelsByIds(sourceId, listOf(channelId)).firstOrNull())
                }
            }
            .flowOn(ioDispatcher)
    }

    // Lets the source's provider rewrite the stream address; falls back to the given one.
    suspend fun resolveStreamUrl(sourceId: Long, url: String): String {
        // Without a known source or a registered provider, the url comes back unchanged. Any
        // provider type may rewrite it, unlike the fetches that accept only XtreamRepository.
        val source = remoteSource.findSource(sourceId)
        if (source != null) {
            val config = source.toConfig()
            val provider = sources[config.providerId]
            if (provider != null) {
                return provider.buildStreamUrl(config.source, url)
            }
        }
        return url
    }

    fun observeCategory(sourceId: Long, categoryId: Long, kind: ChannelKind, limit: Int): Flow<List<Channel>> {
        val kindName = kind.name
        val dao = database as ChannelsDao_Impl
        // Three tables are watched, so edits to favorites or category overrides also re-run this
        // query, even though it reads only channels.
        val rows = createFlow(dao.db, false, arrayOf("channels", "favorites", "category_overrides")) { connection ->
            connection.prepare(
                "SELECT c.* FROM channels c WHERE c.sourceId = ? AND c.categoryIndex = ? AND c.kind = ? ORDER BY c.sortIndex LIMIT ?"
            ).use { statement ->
                statement.bindLong(1, sourceId)
                statement.bindLong(2, categoryId)
                statement.bindText(3, kindName)
                // The limit is bound as a parameter, so a limit of 20 returns at most the first 20
                // rows by sortIndex.
                statement.bindLong(4, limit.toLong())
                val result = ArrayList<ChannelEntity>()
                while (statement.step()) {
                    result.add(readChannelEntity(statement))
                }
                result
            }
        }
        // The LIMIT keeps the first rows by sortIndex; they are ordered in memory as well.
        val sorted = rows.map { entities -> entities.sortedBy { it.sortIndex } }
        val favoriteKey: (ChannelEntity) -> String = { it.stableKey }
        // Re-maps on every favoriteKeys emission as well. Membership is tested on the stable key
        // alone.
        return combine(sorted, favoriteKeys) { entities, favorites ->
            entities.map { it.toChannel(favoriteKey(it) in favorites) }
        }
    }

    // Removes the channel from the active profile's favorites, or adds it with the current time.
    suspend fun toggleFavorite(channel: Channel) {
        // Favorites live in the preferences database, not in database. The profile is read once up
        // front, so the check and the write use the same profile.
        val favoritesDb = preferences.db
        val profileId = clock.activeId()
        val isFavorite = performSuspending(favoritesDb, true, false) { connection ->
            connection.prepare(
                "SELECT EXISTS(SELECT 1 FROM favorites WHERE profileId = ? AND sourceId = ? AND stableKey = ?)"
            ).use { statement ->
                statement.bindLong(1, profileId)
                statement.bindLong(2, channel.sourceId)
                statement.bindText(3, channel.stableKey())
                // EXISTS yields 1 or 0, and a statement with no row counts as not a favorite.
                statement.step() && statement.getLong(0) != 0L
            }
        }
        if (isFavorite) {
            val sourceId = channel.sourceId
            val stableKey = channel.stableKey()
            // The delete runs writable and inside a transaction, separately from the read above.
            performSuspending(favoritesDb, false, true) { connection ->
                connection.prepare(
                    "DELETE FROM favorites WHERE profileId = ? AND sourceId = ? AND stableKey = ?"
                ).use { statement ->
                    statement.bindLong(1, profileId)
                    statement.bindLong(2, sourceId)
                    statement.bindText(3, stableKey)
                    statement.step()
                }
            }
        } else {
            // A new favorite is stamped with currentTime() and inserted through the preferences'
            // favoriteAdapter.
            val favorite = FavoriteEntity(channel.sourceId, currentTime(), profileId, channel.stableKey())
            performSuspending(favoritesDb, false, true) { connection ->
                preferences.favoriteAdapter.insert(connection, favorite)
            }
        }
    }

    companion object
}
