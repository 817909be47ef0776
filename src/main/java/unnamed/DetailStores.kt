package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/*
 * The per-profile stores whose flow bodies ResumeFlowLambda carries (8 series preferences, 9 title
 * opinions, 10 a title's other versions, 11 and 12 resume positions), with the DAO each reads, and
 * the query blocks those bodies run. The stores' own members come with the screens that call them.
 */

/** The series preferences store (Koin: SeriesStore). */
class SeriesStore(val dao: SeriesDatabase)

/** The title opinions store (Koin: TitleStore). */
class TitleStore(val dao: TitleDatabase)

/** The channel lookups store (Koin: ChannelStore). */
class ChannelStore(val dao: ApiClient)

/** The resume positions store. */
class ResumePositionStore(val dao: ResumeDatabase)

/** What a per-profile flow body is given: the profile whose rows it reads (null reads profile 0). */
class RequestOptions(val profileId: Long)

/** A channel's kind as the lookups name it. */
typealias ChannelType = ChannelKind

/** ResumeFlowLambda's name for QueryTask, the profile-and-key statements. */
typealias KeyQuery = QueryTask

/** The lookup's answer when there is nothing to look up. */
class EmptyResult private constructor() {
    companion object {
        @JvmField
        val INSTANCE = EmptyResult()
    }
}

/** The other rows of a film or series in the source: same kind, search title and year, in list order. */
class ChannelQuery(private val year: Int, private val sourceId: Long, private val kind: String, private val title: String) :
    (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        connection.prepare(
            "SELECT * FROM channels WHERE sourceId = ? AND kind = ? AND searchTitle = ? AND identityYear = ? ORDER BY sortIndex"
        ).use { statement ->
            statement.bindLong(1, sourceId)
            statement.bindText(2, kind)
            statement.bindText(3, title)
            statement.bindLong(4, year.toLong())
            buildList { while (statement.step()) add(readChannelEntity(statement)) }
        }
}

/** Runs sql with the profile id and then the keys bound; its first row as a ResumePosition, or null. */
class KeyListQuery(private val profileId: Long, private val sql: String, private val keys: List<*>) :
    (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        connection.prepare(sql).use { statement ->
            statement.bindLong(1, profileId)
            keys.forEachIndexed { index, key -> statement.bindText(index + 2, key as String) }
            if (statement.step()) readResumePosition(statement) else null
        }
}

private fun readResumePosition(statement: SQLiteStatement): ResumePosition {
    fun column(name: String) = statement.getColumnNames().indexOf(name)
    fun text(name: String) = column(name).let { if (statement.isNull(it)) null else statement.getText(it) }
    fun int(name: String) = column(name).let { if (statement.isNull(it)) null else statement.getLong(it).toInt() }
    return ResumePosition(
        statement.getText(column("stableKey")), statement.getLong(column("profileId")),
        statement.getLong(column("positionMillis")), statement.getLong(column("updatedAtEpochMillis")),
        statement.getLong(column("sourceId")), statement.getText(column("kind")), statement.getText(column("title")),
        text("artworkUrl"), statement.getLong(column("durationMillis")), text("seriesStableKey"),
        int("seasonNumber"), int("episodeNumber"),
    )
}
