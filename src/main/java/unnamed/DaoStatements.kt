/*
 * Top-level statements for sources and profiles, each running on a connection the caller supplies.
 * Some prepare SQL here; the rest hand an id and value to DaoQueryFunction, RoomQueryFunction or
 * QueryTask, whose numeric kind picks the statement.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/** Every source, in the order they were added. */
fun selectAllSources(connection: SQLiteConnection): List<StreamRecord> =
    connection.prepare("SELECT * FROM sources ORDER BY id ASC").use { statement ->
        fun text(name: String): String? = getColumnIndexOrThrow(statement, name).let { if (statement.isNull(it)) null else statement.getText(it) }
        fun long(name: String): Long? = getColumnIndexOrThrow(statement, name).let { if (statement.isNull(it)) null else statement.getLong(it) }
        buildList {
            while (statement.step()) {
                // Columns are found by name for each row; !! throws on a null in any column except
                // lastRefreshedEpochMillis and allowedLiveFormats.
                add(StreamRecord(long("id")!!, text("name")!!, text("kind")!!, text("url")!!, long("createdAtEpochMillis")!!,
                    long("lastRefreshedEpochMillis"), text("liveFormat")!!, text("allowedLiveFormats")))
            }
        }
    }

fun deleteChannels(connection: SQLiteConnection, sourceId: Long) {
    DaoQueryFunction(sourceId, 2).invoke(connection)
}

fun deleteSource(connection: SQLiteConnection, id: Long) {
    DaoQueryFunction(id, 15).invoke(connection)
}

fun updateRefreshTime(connection: SQLiteConnection, now: Long, id: Long) {
    // RoomQueryFunction takes the kind first, while QueryTask takes it last.
    RoomQueryFunction(4, now, id).invoke(iy3(connection))
}

/** Stores the source's allowed live formats, comma-joined. */
fun updateGroups(connection: SQLiteConnection, joined: String, id: Long) {
    QueryTask(id, joined, 11).invoke(iy3(connection))
}

/** Every profile, in the order they were made. */
fun selectAllProfiles(connection: SQLiteConnection): List<ProfileEntity> =
    selectProfileIds(connection).map { selectProfileById(connection, it)!! }

/**
 * selectAllProfiles reads these ids and then each profile separately, so a row deleted in between
 * makes its !! throw.
 */
fun selectProfileIds(connection: SQLiteConnection): List<Long> =
    connection.prepare("SELECT id FROM profiles ORDER BY id ASC").use { statement ->
        buildList { while (statement.step()) add(statement.getLong(0)) }
    }

fun selectProfileById(connection: SQLiteConnection, id: Long): ProfileEntity? =
    DaoQueryFunction(id, 14).invoke(connection) as ProfileEntity?

fun updateProfileName(connection: SQLiteConnection, name: String, id: Long) {
    QueryTask(id, name, 2).invoke(iy3(connection))
}
