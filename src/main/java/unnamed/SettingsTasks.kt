package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import dev.zalvolio.core.database.ZalvolioDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// What CoroutineTask's app bodies work on: the settings model's category rename (13), backup import
// (12) and server URL (14), the playlist imports from a URL (18) and from a content URI (19), and
// the smaller bodies' holders (0, 10, 11, 24-29).

/** The settings model as the settings tasks use it. */
interface PreferencesModel {
    val categoryStore: CategoryStore

    /** The kind whose categories the category editor lists. */
    val contentType: StateFlow<*>

    /** The backup import's state: BackupImportedState, BackupVersionState or BackupInvalidState. */
    val importState: MutableStateValue

    val backupImporter: BackupImporter

    val serverSettings: ServerSettings

    /** The server URL's state: UrlChecking, UrlSaved, UrlInvalid or UrlCleared. */
    val serverState: MutableStateValue
}

/**
 * The active profile's category overrides: a renamed category keeps its original title as key, and
 * its hiding and order.
 */
class CategoryStore(val database: ZalvolioDatabase, val profiles: ProfileRepository) {
    @Suppress("UNCHECKED_CAST")
    fun rename(type: ContentType, id: String, name: String, continuation: Resumable): Any? =
        suspendFor(continuation) {
            val profileId = profiles.activeId()
            val overrides = transactionSuspend(database, readOnly = true, inTransaction = false) {
                QueryTask(profileId, type.name, 0).invoke(iy3(it)) as List<CategoryOverride>
            }
            val current = overrides.firstOrNull { it.originalTitle == id }
            database.getCategoryOverridesDao().upsert(current?.copy(customName = name) ?: CategoryOverride(profileId, type.name, id, name, false, null))
        }
}

/** Imports a backup file's sources and favourites into the database, one import at a time. */
class BackupImporter(val sources: ServiceContext, val favorites: FavoritesDao, val profiles: ProfileRepository) {
    @JvmField
    val importQueue = ImportQueue()

    companion object {
        @JvmField
        val codec = JsonCodec(kotlinx.serialization.json.Json { ignoreUnknownKeys = true })
    }
}

/** Runs one import after another. */
class ImportQueue {
    private val mutex = Mutex()

    fun run(block: suspend () -> Any?, continuation: Resumable): Any? = suspendFor(continuation) { mutex.withLock { block() } }
}

/**
 * Kind 1: imports the backup. Each source is added as a new row; a favourite follows its source's
 * new id into the active profile, and one whose source is not in the backup is skipped.
 */
class ImportBlock(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") continuation: Resumable?, private val importer: BackupImporter, private val backup: BackupFile) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val now = System.currentTimeMillis()
        val profileId = importer.profiles.activeId()
        val ids = HashMap<Long?, Long>()
        for (source in backup.sources) {
            val record = StreamRecord(name = source.name, type = source.type, source = source.url, createdAt = now, mode = "AUTO")
            ids[source.id] = transactionSuspend(importer.sources.dispatcher, readOnly = false, inTransaction = true) {
                importer.sources.insertSource(it, record)
            }
        }
        var added = 0
        var skipped = 0
        for (favorite in backup.favorites) {
            val sourceId = ids[favorite.sourceId]
            if (sourceId == null) {
                skipped++
                continue
            }
            val entity = FavoriteEntity(sourceId, favorite.addedAt ?: now, profileId, favorite.stableKey)
            transactionSuspend(importer.favorites.db, readOnly = false, inTransaction = true) {
                importer.favorites.favoriteAdapter.insert(it, entity)
            }
            added++
        }
        return ImportCompleted(backup.sources.size, added, skipped)
    }
}

interface ImportResult

/** Sources added, favourites added, favourites skipped. */
data class ImportCompleted(val firstCount: Int, val secondCount: Int, val thirdCount: Int) : ImportResult

data class UnsupportedVersion(val version: Int) : ImportResult

enum class InvalidImport : ImportResult { INSTANCE }

data class BackupImportedState(val sources: Int, val favorites: Int, val skipped: Int)

data class BackupVersionState(val version: Int)

enum class BackupInvalidState { INSTANCE }

/** The server URL, kept in the settings store under "server_url", and the client that checks it. */
class ServerSettings(val store: SettingsStore, val client: ReachabilityClient) {
    /** A null URL removes the saved one. */
    fun saveUrl(url: String?, continuation: Resumable): Any? =
        suspendFor(continuation) { withContext(Dispatchers.IO) { store.set(PreferenceKey("server_url"), url) } }
}

/** A URL is reachable when its server answers it. */
class ReachabilityClient {
    fun checkReachable(url: String, continuation: Resumable): Any? =
        suspendFor(continuation) {
            withContext(Dispatchers.IO) {
                try {
                    val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
                    connection.connectTimeout = 5000
                    connection.readTimeout = 5000
                    try {
                        connection.responseCode > 0
                    } finally {
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    false
                }
            }
        }
}

enum class UrlChecking { INSTANCE }

enum class UrlSaved { INSTANCE }

enum class UrlInvalid { INSTANCE }

enum class UrlCleared { INSTANCE }

typealias PlaylistFormat = SourceType

/** The import of a playlist from a URL: its state is PlaylistImportedState or PlaylistErrorState. */
class PlaylistImportModel(@JvmField val importer: PlaylistImporter, @JvmField val state: MutableStateValue) {
    companion object {
        /** The URL's file name without its extension, else its host. */
        @JvmStatic
        fun nameFromUrl(url: String): String {
            val uri = java.net.URI(url.trim())
            val file = uri.path.orEmpty().substringAfterLast('/').substringBeforeLast('.')
            return file.ifBlank { uri.host.orEmpty() }
        }
    }
}

/** Adds a playlist as a source and loads its channels. */
class PlaylistImporter(val repository: StreamRepository) {
    fun importPlaylist(name: String, url: String, format: PlaylistFormat, credentials: Credentials?, continuation: Resumable): Any? =
        suspendFor(continuation) {
            when (val result = repository.createStream(name, url, format, credentials)) {
                is DoneResult -> ImportDone(ImportSummary(name.trim(), result.info.total))
                else -> ImportError((result as ErrorResult).cause)
            }
        }
}

interface ImportOutcome

data class ImportSummary(val name: String, val count: Int)

data class ImportDone(val summary: ImportSummary) : ImportOutcome

data class ImportError(val error: Throwable) : ImportOutcome

data class PlaylistImportedState(val name: String, val count: Int)

data class PlaylistErrorState(val error: Throwable)

/** The import of a playlist file picked from the device's storage. */
class FileImportModel(@JvmField val contextHolder: ContextHolder, val repository: StreamRepository) {
    /** Adds the file as an M3U source named target (or the file's name) and stores its channels. */
    fun importContent(target: String, fileName: String, text: String, @Suppress("UNUSED_PARAMETER") format: FileFormat, continuation: Resumable): Any? =
        suspendFor(continuation) {
            val name = target.trim().ifEmpty { fileName }
            val record = StreamRecord(name = name, type = SourceType.M3U.name, source = fileName, createdAt = System.currentTimeMillis(), mode = "AUTO")
            val contexts = repository.serviceContext
            val id = transactionSuspend(contexts.dispatcher, readOnly = false, inTransaction = true) { contexts.insertSource(it, record) }
            val payload = SourceMapper.toM3uPlaylist(record.copy(id = id)).read(text.byteInputStream())
            when (val result = repository.storeResults(id, payload, false)) {
                is DoneResult -> ImportedFile(name, result.info.total)
                else -> ImportedFile(name, 0)
            }
        }
}

enum class FileFormat { M3U }

/** A playlist is told by its #EXTM3U header, else by an .m3u or .m3u8 file name. */
object FormatDetector {
    @JvmStatic
    fun fromContent(head: String): FileFormat? = if (head.trimStart('\uFEFF', ' ', '\n', '\r', '\t').startsWith("#EXTM3U")) FileFormat.M3U else null

    @JvmStatic
    fun fromName(name: String): FileFormat? {
        val lower = name.lowercase(java.util.Locale.ROOT)
        return if (lower.endsWith(".m3u") || lower.endsWith(".m3u8")) FileFormat.M3U else null
    }
}

object TextDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)
}

data class ImportedFile(val name: String, val count: Int)

data class FileImported(val file: ImportedFile)

enum class ReadFailed { INSTANCE }

enum class FileTooLarge { INSTANCE }

enum class UnknownFormat { INSTANCE }

/** Body 0: a store that inserts a record and touches its log. */
interface RecordOwner {
    val store: RecordStore
}

interface RecordStore {
    val recordLog: RecordLog

    fun insert(name: String, value: String, continuation: Resumable): Any?
}

interface RecordLog {
    fun touch(id: Long, continuation: Resumable): Any?
}

interface RecordRow {
    val id: Long
}

/** Bodies 10 and 11: a series of the details screen, its mark and progress. */
enum class Mark { NONE }

interface SeriesDetailsRef {
    val seriesId: String

    fun resolveKey(): String
}

interface SeriesItem {
    val mark: Mark
    val details: SeriesDetailsRef
    val progress: Any?
}

interface MarkStore {
    fun setMark(key: String, type: ContentType, mark: Mark, continuation: Resumable): Any?
}

interface SessionIds {
    fun currentId(): Long
}

interface HistoryDao {
    val database: RoomDatabase

    fun write(connection: SQLiteConnection, record: HistoryRecord)
}

class HistoryWriter(val session: SessionIds, val dao: HistoryDao)

interface SeriesActions {
    val markStore: MarkStore
    val historyWriter: HistoryWriter
}

data class PlaybackPosition(val position: Long, val duration: Long)

data class HistoryRecord(val sessionId: Long, val key: String, val position: Long, val duration: Long)

object DbRunner {
    /** performSuspending for a compiled caller. */
    @JvmStatic
    fun perform(continuation: Resumable, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
        suspendFor(continuation) { performSuspending(db, readOnly, inTransaction, block) }
}

/** Kind 11 (library: event collection) stores each event in the state; kind 12 writes a history record. */
class PairCallback(private val kind: Int, private val first: Any?, private val second: Any?) : FlowCollector<Any?>, Function1<Any?, Any?> {
    override suspend fun emit(value: Any?) {
        (second as EventState).lastEvent = value as EventValue?
    }

    /** Kind 12: writes the history record through the DAO. */
    override fun invoke(connection: Any?): Any? {
        (first as HistoryDao).write(connection as androidx.sqlite.SQLiteConnection, second as HistoryRecord)
        return kotlin.Unit
    }
}

/** Bodies 26-28: stream entries picked from lists. */
interface StreamEntry

interface EntryRepository {
    fun findEntry(id: Long, name: String, continuation: Resumable): Any?
}

interface EntrySelector {
    val repository: EntryRepository

    fun select(entry: StreamEntry)
}

interface EntryReference {
    val id: Long
    val displayName: String?
    val name: String
}

interface MediaRef {
    val displayName: String?
    val name: String
}

interface ListEntry {
    val media: MediaRef
}

data class TextEvent(val text: String)

interface IntCounter {
    fun current(): Int

    fun update(value: Int)
}

/** Body 29: the sleep timer. */
enum class TimerMode { OFF, ON }
