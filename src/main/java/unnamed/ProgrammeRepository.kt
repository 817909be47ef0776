package unnamed

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The TV guide's programmes (Koin: EpgRepository): a live channel's EPG fetched from its Xtream
 * source (get_simple_data_table, the whole day) into programmes, and the channel's stored programmes as the guide row
 * takes them. A channel's programmes are keyed by its id() (its stable key).
 */
class ProgrammeRepository(private val media: MediaRepository, private val dao: ProgrammesDao) : EpgRepository {
    private val database = (dao as ProgrammesDao_Impl).database

    /** The channel's programmes in start order, again on every change of the table. */
    fun programmes(channel: Channel): Flow<Any?> = ProgrammeFlow(
        createFlow(database, false, arrayOf("programmes")) { connection ->
            connection.prepare("SELECT * FROM programmes WHERE sourceId = ? AND channelKey = ? ORDER BY startEpochMillis").use {
                it.bindLong(1, channel.sourceId)
                it.bindText(2, channel.id())
                val columns = it.getColumnNames().toList()
                buildList {
                    while (it.step()) {
                        val description = columns.indexOf("description")
                        add(Programme(it.getLong(columns.indexOf("id")), it.getLong(columns.indexOf("sourceId")), it.getText(columns.indexOf("channelKey")),
                            it.getText(columns.indexOf("title")), if (it.isNull(description)) null else it.getText(description),
                            it.getLong(columns.indexOf("startEpochMillis")), it.getLong(columns.indexOf("endEpochMillis"))))
                    }
                }
            }
        },
    )

    /** Fetches the channel's EPG from its source and puts it in place of the stored one; false when the source gave none. */
    suspend fun load(channel: Channel): Boolean {
        val remoteId = channel.remoteId ?: return false
        val source = media.remoteSource.findSource(channel.sourceId) ?: return false
        val config = source.toConfig()
        val provider = media.sources[config.providerId] as? XtreamRepository ?: return false
        val result = provider.loadEpgTable(config.source, channel.id(), remoteId) as? EpgSuccess ?: return false
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM programmes WHERE sourceId = ? AND channelKey = ?").use {
                it.bindLong(1, channel.sourceId)
                it.bindText(2, channel.id())
                it.step()
            }
        }
        dao.insert(result.programmes)
        return true
    }
}

/** A flow as the guide row takes it. */
private class ProgrammeFlow(private val rows: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = rows.collect(collector)
}
