/*
 * Stores the channel logo table as one whole set: each replace deletes every row and writes the
 * given pairs.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/** The channel logos DAO as the Koin module names it. */
interface ChannelDatabase

interface ChannelLogosDao : ChannelDatabase {
    /** Replaces every stored logo with these. */
    suspend fun replaceAll(logos: List<ChannelLogoPair>)

    companion object
}

/** ChannelLogosDao's generated implementation. */
class ChannelLogosDao_Impl(val database: RoomDatabase) : ChannelLogosDao {
    override suspend fun replaceAll(logos: List<ChannelLogoPair>) {
        // Writable and in one transaction, so the delete and the inserts commit together.
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM channel_logos").use { it.step() }
            connection.prepare("INSERT OR REPLACE INTO channel_logos (`key`, logoUrl) VALUES (?, ?)").use { statement ->
                for (logo in logos) {
                    statement.bindText(1, logo.key)
                    statement.bindText(2, logo.logoUrl)
                    statement.step()
                    // Reset readies the one statement for the next pair; a duplicate key keeps the
                    // later logo.
                    statement.reset()
                }
            }
        }
    }
}
