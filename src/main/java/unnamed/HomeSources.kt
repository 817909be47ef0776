package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dev.zalvolio.core.database.ZalvolioDatabase
import java.util.Calendar

/**
 * The active profile's personal suggestions of a source ("you may like"): RecommendationLoader over
 * its films and series started (watch_events) and their stats, its favourites, its thumbs
 * (title_opinions, by parsed title), the TMDB metadata cache (title_metadata; the overview gives the
 * keywords) and the source's films and series as candidates.
 */
class PersonalSuggestions(private val db: ZalvolioDatabase, private val profiles: ProfileRepository) : MoviesSource {
    override suspend fun getSuggestions(sourceId: Long, limit: Int): List<Suggestion> {
        val profileId = profiles.activeId()
        val events = db.getWatchEventsDao().events(profileId, sourceId).filter { it.kind != "LIVE" }
        val latest = events.distinctBy { it.stableKey }
        val stats = ViewingStats(
            db.getWatchEventsDao().stats(profileId, sourceId).associate { it.stableKey to it.plays },
            events.groupBy { it.stableKey }.mapValues { (_, started) ->
                started.groupingBy { Calendar.getInstance().apply { timeInMillis = it.startedAt }.get(Calendar.HOUR_OF_DAY) }
                    .eachCount().maxBy { it.value }.key
            },
            latest.associate { event ->
                event.stableKey to (InteractionSource.entries.firstOrNull { it.name.equals(event.origin, true) } ?: InteractionSource.ROW)
            },
        )
        // The fraction seen is kept as per mille of the title.
        val history = latest.map {
            WatchHistoryEntry(it.stableKey, it.title, ContentType.valueOf(it.kind), (it.fraction * 1000).toLong(), 1000L, it.startedAt)
        }
        val favourites = rows(
            db, "SELECT c.stableKey, c.name, c.kind, f.favoritedAtEpochMillis FROM favorites f JOIN channels c " +
                "ON c.sourceId = f.sourceId AND c.stableKey = f.stableKey WHERE f.profileId = ? AND f.sourceId = ? AND c.kind != 'LIVE'",
            profileId, sourceId,
        ) { Favourite(it.getText(0), it.getText(1), ContentType.valueOf(it.getText(2)), it.getLong(3)) }
        val metadata = rows(
            db, "SELECT searchTitle, kind, genres, overview, author, year, releaseYear, runtimeMinutes, rating, popularity " +
                "FROM title_metadata WHERE isMiss = 0",
        ) {
            MediaMetadata(it.getText(0), it.getText(1), text(it, 2), text(it, 3), text(it, 4), it.getLong(5).toInt().takeIf { year -> year > 0 },
                if (it.isNull(6)) 0 else it.getLong(6).toInt(), if (it.isNull(7)) null else it.getLong(7).toInt(),
                if (it.isNull(8)) null else it.getDouble(8), if (it.isNull(9)) null else it.getDouble(9))
        }
        val ratings = rows(db, "SELECT titleKey, opinion FROM title_opinions WHERE profileId = ?", profileId) {
            it.getText(0) to ThumbRating.valueOf(it.getText(1))
        }.toMap()
        val catalog = rows(db, "SELECT id, name, kind FROM channels WHERE sourceId = ? AND kind != 'LIVE' ORDER BY sortIndex", sourceId) {
            CatalogItem(it.getLong(0), it.getText(1), it.getText(2))
        }
        return RecommendationLoader(metadata, RecommendationEngine(SystemClock2::now), history, favourites, stats, ratings, catalog, limit)
            .buildSections().map { Suggestion(it.id, it.type, it.seedTitle) }
    }

    /** The profile's thumbs on the source's titles, by the stored channel's stable key. */
    override suspend fun getRatings(sourceId: Long): Map<String, ThumbRating> =
        rows(
            db, "SELECT c.stableKey, o.opinion FROM title_opinions o JOIN channels c ON c.searchTitle = o.titleKey AND c.kind = o.kind " +
                "WHERE o.profileId = ? AND c.sourceId = ?",
            profiles.activeId(), sourceId,
        ) { it.getText(0) to ThumbRating.valueOf(it.getText(1)) }.toMap()
}

/**
 * Fills a live channel's missing logo (channels.logoUrl) from the iptv-org logos the catalogue sync
 * stored (channel_logos), found by its guide id or its name, when the profile has channel logos on.
 */
class LogoPrefetch(private val db: ZalvolioDatabase, private val profiles: ProfileRepository, private val settings: SettingsStore) : BannerSource {
    override suspend fun prefetch(key: String) {
        if (getBooleanAt(settings, "channel_logos_enabled", profiles.activeId()) != true) return
        val channel = rows(db, "SELECT tvgId, name FROM channels WHERE stableKey = ? LIMIT 1", key) { text(it, 0) to it.getText(1) }.firstOrNull() ?: return
        val logo = performSuspending(db, true, false) { connection ->
            connection.prepare(LOGO_QUERY).use { storedLogo(it, channel.first, channel.second) }
        } ?: return
        performSuspending(db, false, true) { connection ->
            connection.prepare("UPDATE channels SET logoUrl = ? WHERE stableKey = ? AND (logoUrl IS NULL OR logoUrl = '')").use {
                it.bindText(1, logo)
                it.bindText(2, key)
                it.step()
            }
        }
    }
}

private fun text(statement: SQLiteStatement, index: Int): String? = if (statement.isNull(index)) null else statement.getText(index)

/** Runs a read with its arguments bound (Long or String) and maps every row. */
private suspend fun <T> rows(db: RoomDatabase, sql: String, vararg args: Any, map: (SQLiteStatement) -> T): List<T> =
    performSuspending(db, true, false) { connection ->
        connection.prepare(sql).use { statement ->
            args.forEachIndexed { index, arg -> if (arg is Long) statement.bindLong(index + 1, arg) else statement.bindText(index + 1, arg as String) }
            buildList { while (statement.step()) add(map(statement)) }
        }
    }
