package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/** A row of sources: a playlist or Xtream server. type is the kind column, source the url, mode the live format. */
data class StreamRecord(
    val id: Long = 0,
    val name: String,
    val type: String,
    val source: String,
    val createdAt: Long,
    val lastRefreshed: Long? = null,
    val mode: String,
    val allowedLiveFormats: String? = null,
)

/** The sources DAO as the repositories name it. */
interface ServiceContext {
    val dispatcher: RoomDatabase

    fun insertSource(connection: SQLiteConnection, record: StreamRecord): Long

    fun updateSource(connection: SQLiteConnection, record: StreamRecord)

    suspend fun findStream(id: Long): StreamRecord?

    suspend fun findSource(id: Long): StreamRecord? = findStream(id)

    suspend fun findRecord(id: Long): StreamRecord? = findStream(id)
}

/** The sources DAO as the Koin module names it. */
interface PlaylistDao

interface SourcesDao : ServiceContext, PlaylistDao {
    companion object
}

/** SourcesDao's generated implementation. */
class SourcesDao_Impl(override val dispatcher: RoomDatabase) : SourcesDao {
    private val insertAdapter = EntityAdapter(0)

    override fun insertSource(connection: SQLiteConnection, record: StreamRecord): Long =
        insertAdapter.insertAndReturnId(connection, record)

    /** Writes the row with the record's id over the stored one. */
    override fun updateSource(connection: SQLiteConnection, record: StreamRecord) {
        insertAdapter.insert(connection, record)
    }

    override suspend fun findStream(id: Long): StreamRecord? =
        performSuspending(dispatcher, true, false, DaoQueryFunction(id, 16)) as StreamRecord?
}
