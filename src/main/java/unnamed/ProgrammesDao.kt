/*
 * Declares programme inserts and a now-playing query and implements them on a Room database.
 * Insert runs the entity adapter over the whole list in a write transaction, while nowOn runs a
 * read-only block outside a transaction.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

interface ProgrammesDao {
    suspend fun insert(programmes: List<Programme>)

    /** The programmes of a source's channels running at atMillis. */
    suspend fun nowOn(sourceId: Long, atMillis: Long): List<Programme>

    companion object
}

/** ProgrammesDao's generated implementation. */
class ProgrammesDao_Impl(val database: RoomDatabase) : ProgrammesDao {
    private val insertAdapter = EntityAdapter(6)

    override suspend fun insert(programmes: List<Programme>) {
        performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, programmes) }
    }

    /**
     * The block's result is cast unchecked to List<Programme>, so its element types are not
     * checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun nowOn(sourceId: Long, atMillis: Long): List<Programme> =
        performSuspending(database, true, false) { RoomQueryFunction(3, sourceId, atMillis).invoke(iy3(it)) } as List<Programme>
}
