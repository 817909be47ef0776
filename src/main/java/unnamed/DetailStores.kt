@file:OptIn(ExperimentalCoroutinesApi::class)

package unnamed

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

/*
 * The per-profile stores whose flow bodies ResumeFlowLambda carries (8 series preferences, 9 title
 * opinions, 10 a title's other versions, 11 and 12 resume positions), with the DAO each reads, and
 * the query blocks those bodies run. The stores' own members come with the screens that call them.
 */

/** The series preferences store (Koin: SeriesStore): the series marks of the details screen. */
class SeriesStore(val dao: SeriesDatabase) {
    /** The profile's marks on the series, again on every change (body 8); null when it has none. */
    @Suppress("UNCHECKED_CAST")
    fun preference(seriesKey: String, profiles: Flow<RequestOptions?>): Flow<SeriesPreference?> =
        profiles.transformLatest(ResumeFlowLambda(8, null, this, seriesKey).asBody()) as Flow<SeriesPreference?>

    suspend fun save(preference: SeriesPreference) {
        performSuspending(dao.database, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO series_preferences (profileId, seriesKey, isMerged, isDescending) VALUES (?, ?, ?, ?)"
            ).use {
                it.bindLong(1, preference.profileId)
                it.bindText(2, preference.seriesKey)
                it.bindLong(3, if (preference.isMerged) 1L else 0L)
                it.bindLong(4, if (preference.isDescending) 1L else 0L)
                it.step()
            }
        }
    }
}

/** The title opinions store (Koin: TitleStore): the thumbs of the details screen, keyed by the parsed title. */
class TitleStore(val dao: TitleDatabase) {
    /** The profile's opinion of the title, again on every change (body 9); null when it has none. */
    @Suppress("UNCHECKED_CAST")
    fun opinion(title: String, profiles: Flow<RequestOptions?>): Flow<TitleOpinion?> =
        profiles.transformLatest(ResumeFlowLambda(9, null, this, title).asBody()) as Flow<TitleOpinion?>

    /** Stores the opinion (kind is the title's ChannelKind name), or removes it when opinion is null. */
    suspend fun save(profileId: Long, title: String, kind: String, opinion: String?) {
        val key = ChannelParser.parse(title).id
        performSuspending(dao.database, false, true) { connection ->
            if (opinion == null) {
                connection.prepare("DELETE FROM title_opinions WHERE profileId = ? AND titleKey = ?").use {
                    it.bindLong(1, profileId)
                    it.bindText(2, key)
                    it.step()
                }
            } else {
                connection.prepare(
                    "INSERT OR REPLACE INTO title_opinions (profileId, titleKey, kind, opinion, decidedAtEpochMillis) VALUES (?, ?, ?, ?, ?)"
                ).use {
                    it.bindLong(1, profileId)
                    it.bindText(2, key)
                    it.bindText(3, kind)
                    it.bindText(4, opinion)
                    it.bindLong(5, System.currentTimeMillis())
                    it.step()
                }
            }
        }
    }
}

/** The channel lookups store (Koin: ChannelStore). */
class ChannelStore(val dao: ApiClient) {
    /**
     * The versions of a film or series (body 10): the source's rows of the same kind, parsed title
     * and year, as a List<ChannelEntity>, or EmptyResult.INSTANCE for a live channel or a blank title.
     * channel.id is the source's id.
     */
    fun versions(channel: ChannelKey): Flow<Any?> =
        flowOf(true).transformLatest(ResumeFlowLambda(null, channel, this).asBody())
}

/** A flow body of ResumeFlowLambda as transformLatest takes it. */
@Suppress("UNCHECKED_CAST")
private fun ResumeFlowLambda.asBody() = this as suspend FlowCollector<Any?>.(Any?) -> Unit

/** The resume positions store. */
class ResumePositionStore(val dao: ResumeDatabase)

/**
 * What a per-profile flow body is given: the profile whose rows it reads (null reads profile 0). The
 * settings list's profiles are these too, enabled while the profile is the active one.
 */
class RequestOptions(val profileId: Long, @JvmField val enabled: Boolean = true)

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
