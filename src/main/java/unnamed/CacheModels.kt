package unnamed

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// The TMDB metadata cache's names: its outcomes are TmdbRepository's, its rows title_metadata's.

typealias CacheResult = DetailsSearchOutcome
typealias CacheHit = Found
typealias CacheMiss = NotFound
typealias CacheError = ErrorInfo
typealias TitleDetails = ItemState

data class CachedKey(val ref: TitleRef, val type: String)

/** A title's metadata as the details screens ask for it. */
sealed interface Status {
    data class Found(val value: TitleDetails) : Status

    data object NotFound : Status

    data object Failed : Status
}

/** A title's metadata as a fresh check found it. */
sealed interface ItemStatus {
    data class Available(val value: TitleDetails) : ItemStatus

    data object Unknown : ItemStatus

    data class Error(val reason: String) : ItemStatus
}

object ErrorMapper {
    /**
     * This when is an expression, so it must cover every ApiError; a new constant will not compile
     * until it gets a message here.
     */
    fun map(error: ApiError): String = when (error) {
        ApiError.UNAVAILABLE -> "TMDB is unavailable"
        ApiError.RATE_LIMITED -> "TMDB is rate limiting requests"
        ApiError.KEY_REJECTED -> "TMDB rejected the API key"
    }
}

object CacheMapper {
    /** Films and series are looked up on TMDB; live channels are not. */
    fun toMediaType(type: StreamType): MediaType? = when (type) {
        ChannelKind.VOD -> MediaType.MOVIE
        ChannelKind.SERIES -> MediaType.TV
        ChannelKind.LIVE -> null
    }

    /**
     * title is always null here. genres and topCast are stored newline-joined, so "Drama\nCrime"
     * becomes [Drama, Crime], and a null column becomes an empty list.
     */
    fun toDomain(row: TitleMetadata): TitleDetails = ItemState(
        title = null,
        genres = row.genres?.split('\n') ?: emptyList(),
        certification = row.ageRating,
        rating = row.rating,
        directorOrCreator = row.author,
        cast = row.topCast?.split('\n') ?: emptyList(),
        poster = row.posterUrl,
        background = row.backdropUrl,
        releaseYear = row.releaseYear,
        runtime = row.runtimeMinutes,
        plot = row.overview,
        popularity = row.popularity,
    )
}

object Scopes {
    /** Runs the block in the scope, so the caller's cancellation does not cut it short. */
    suspend fun runIn(scope: CoroutineScope, block: suspend () -> Unit) {
        // await rethrows a failure of block to the caller. If the caller is cancelled, only the
        // await stops and the block keeps running in scope.
        scope.async { block() }.await()
    }
}

class TmdbSettings(val apiKey: StateFlow<String?>)

/** The TMDB API key, kept across restarts; null when none is set. */
class TmdbKeyStore(context: Context) : TokenStore {
    private val prefs = context.applicationContext.getSharedPreferences("zalvolio_tmdb", Context.MODE_PRIVATE)
    /**
     * Read from the preferences once, at construction; after that the value changes only through
     * set or the ApiKeyStore updater.
     */
    private val key = MutableStateFlow(prefs.getString(KEY, null))

    /** The key saved by CoroutineTask2's body 8 (SettingsViewModel.saveTmdbKey): these preferences, then this store's flow. */
    val apiKeys = ApiKeyStore(lazyOf(prefs), ApiKeyUpdater { key.value = it })

    val settings = TmdbSettings(key.asStateFlow())
    /**
     * SupervisorJob stops one failed child from cancelling the scope's other work, and the scope's
     * coroutines run on the IO dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun set(apiKey: String?) {
        // commit writes synchronously before the flow is updated, so a collector that sees the new
        // key finds it already stored. A null key removes the entry.
        prefs.edit().apply { if (apiKey == null) remove(KEY) else putString(KEY, apiKey) }.commit()
        key.value = apiKey
    }

    fun clear() = set(null)

    private companion object {
        const val KEY = "tmdb_api_key"
    }
}

/** The key columns of a title_metadata row. */
data class CacheKeyRow(val id: String, val page: Int, val type: String)

/** Runs title_metadata's statements: reads outside a transaction, writes in one. */
class CacheDispatcher(private val database: RoomDatabase) {
    /**
     * Each call wraps the connection in a new TitleMetadataStatements and returns the block's
     * result.
     */
    suspend fun <R> dispatchQuery(block: TitleMetadataStatements.() -> R): R =
        performSuspending(database, true, false) { TitleMetadataStatements(it).block() }

    suspend fun dispatchAction(block: TitleMetadataStatements.() -> Unit) {
        performSuspending(database, false, true) { TitleMetadataStatements(it).block() }
    }
}

class TitleMetadataStatements(private val connection: SQLiteConnection) {
    /**
     * All three key columns must match. Only the first matching row is read, and no match gives
     * null.
     */
    fun get(searchTitle: String, kind: String, year: Int): TitleMetadata? =
        connection.prepare("SELECT * FROM title_metadata WHERE searchTitle = ? AND kind = ? AND year = ?").use { statement ->
            statement.bindText(1, searchTitle)
            statement.bindText(2, kind)
            statement.bindLong(3, year.toLong())
            if (statement.step()) readTitleMetadata(statement) else null
        }

    /**
     * The columns come back as searchTitle, year, kind, so CacheKeyRow gets id = searchTitle, page
     * = year and type = kind.
     */
    fun keys(): List<CacheKeyRow> =
        connection.prepare("SELECT searchTitle, year, kind FROM title_metadata").use { statement ->
            buildList { while (statement.step()) add(CacheKeyRow(statement.getText(0), statement.getLong(1).toInt(), statement.getText(2))) }
        }

    /**
     * INSERT OR REPLACE overwrites a row that clashes on a unique key, so storing a title again
     * replaces its old row.
     */
    fun put(row: TitleMetadata) {
        connection.prepare(
            "INSERT OR REPLACE INTO title_metadata (searchTitle, kind, year, tmdbId, overview, genres, ageRating, rating, author, topCast, " +
                "posterUrl, backdropUrl, releaseYear, runtimeMinutes, originalLanguage, popularity, fetchedAtEpochMillis, isMiss, isPartial) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        ).use { statement ->
            val values = listOf(row.searchTitle, row.kind, row.year, row.tmdbId, row.overview, row.genres, row.ageRating, row.rating,
                row.author, row.topCast, row.posterUrl, row.backdropUrl, row.releaseYear, row.runtimeMinutes, row.originalLanguage,
                row.popularity, row.fetchedAt, row.isMiss, row.isPartial)
            // The values list must follow the column list above. Bind positions start at 1, so the
            // first value binds at index 1.
            values.forEachIndexed { index, value ->
                when (value) {
                    // Double is checked before the Number branch, so rating and popularity stay
                    // real numbers. Int and Long values go through toLong, and booleans are stored
                    // as 1 or 0.
                    null -> statement.bindNull(index + 1)
                    is String -> statement.bindText(index + 1, value)
                    is Double -> statement.bindDouble(index + 1, value)
                    is Boolean -> statement.bindLong(index + 1, if (value) 1L else 0L)
                    else -> statement.bindLong(index + 1, (value as Number).toLong())
                }
            }
            statement.step()
        }
    }

    fun clear() {
        connection.prepare("DELETE FROM title_metadata").use { it.step() }
    }

    private fun readTitleMetadata(statement: SQLiteStatement): TitleMetadata {
        // Looks the column up by name on each call, so the columns may come in any order; a
        // missing name makes first throw NoSuchElementException.
        fun column(name: String) = (0 until statement.getColumnCount()).first { statement.getColumnName(it) == name }
        fun text(name: String) = column(name).let { if (statement.isNull(it)) null else statement.getText(it) }
        fun long(name: String) = column(name).let { if (statement.isNull(it)) null else statement.getLong(it) }
        fun double(name: String) = column(name).let { if (statement.isNull(it)) null else statement.getDouble(it) }
        // searchTitle, kind, year and fetchedAtEpochMillis must be non-null, or !! throws. The
        // flags are true only for a stored 1, so null reads as false.
        return TitleMetadata(text("searchTitle")!!, text("kind")!!, long("year")!!.toInt(), long("tmdbId")?.toInt(), text("overview"),
            text("genres"), text("ageRating"), double("rating"), text("author"), text("topCast"), text("posterUrl"), text("backdropUrl"),
            long("releaseYear")?.toInt(), long("runtimeMinutes")?.toInt(), text("originalLanguage"), double("popularity"),
            long("fetchedAtEpochMillis")!!, long("isMiss") == 1L, long("isPartial") == 1L)
    }
}
