/*
 * Defines the profile DAO and a Room-backed implementation of it. Inserts go through an entity
 * adapter on a connection the caller supplies. Delete and deleteGuestProfiles each run as a write
 * through performSuspending with its transaction flag set.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/** The profiles DAO as the profile repository names it. */
interface ProfileDao {
    val database: RoomDatabase

    fun insertProfile(connection: SQLiteConnection, profile: ProfileEntity): Long

    suspend fun delete(id: Long)

    /** Deletes every guest profile and gives their ids. */
    suspend fun deleteGuestProfiles(): List<Long>
}

interface ProfilesDao : ProfileDao {
    companion object
}

/** ProfilesDao's generated implementation. */
class ProfilesDao_Impl(override val database: RoomDatabase) : ProfilesDao {
    private val insertAdapter = EntityAdapter(1)

    override fun insertProfile(connection: SQLiteConnection, profile: ProfileEntity): Long =
        insertAdapter.insertAndReturnId(connection, profile)

    override suspend fun delete(id: Long) {
        performSuspending(database, false, true, DaoQueryFunction(id, 13))
    }

    /**
     * The ids are read and the rows deleted in one block with the same WHERE clause, so the
     * returned ids are the deleted guests. With no guests, both steps do nothing and an empty list
     * comes back.
     */
    override suspend fun deleteGuestProfiles(): List<Long> =
        performSuspending(database, false, true) { connection ->
            val ids = connection.prepare("SELECT id FROM profiles WHERE isGuest = 1").use { statement ->
                buildList { while (statement.step()) add(statement.getLong(0)) }
            }
            connection.prepare("DELETE FROM profiles WHERE isGuest = 1").use { it.step() }
            ids
        }
}
