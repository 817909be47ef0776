package unnamed

import androidx.room.util.performSuspending
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow

/**
 * The app's playback progress repository, as PlaybackViewModel and PlaybackMediaLoader use it: the active
 * profile's resume positions (resume_positions) and its watch history (watch_events, one row per
 * played media, whose fraction follows the reports).
 */
class DispatcherProvider(
    val positions: ResumePositionsDao,
    val profiles: ProfileRepository,
    private val channels: MediaRepository,
) {
    /** Seconds of the view model's life, every 30 s: each value asks for a progress report. */
    val progressSeconds: Flow<Int> = flow {
        var seconds = 0
        while (true) {
            delay(30_000L)
            seconds += 30
            emit(seconds)
        }
    }

    /** Asks the playing view model to bookmark (favourite) its media. */
    val bookmarkRequests = MutableSharedFlow<Unit>()

    private val events = EntityAdapter(5)
    private var reported: Pair<MediaItem, Long>? = null

    /** Where the active profile stopped in the title with this key, 0 when it never played it. */
    suspend fun lookup(key: String): Long {
        val profileId = profiles.activeId()
        return performSuspending(positions.database, true, false) { connection ->
            connection.prepare("SELECT positionMillis FROM resume_positions WHERE profileId = ? AND stableKey = ?").use {
                it.bindLong(1, profileId)
                it.bindText(2, key)
                if (it.step()) it.getLong(0) else 0L
            }
        }
    }

    /** Records how much of the media was seen: its watch event is written once and then updated. */
    suspend fun updateProgress(source: MediaSource, media: MediaItem, progress: Double, updatedAtEpochMs: Long?) {
        val channel = channels.findChannel(source.id) ?: return
        val last = reported
        performSuspending(positions.database, false, true) { connection ->
            if (last != null && last.first === media) {
                connection.prepare("UPDATE watch_events SET fraction = ? WHERE id = ?").use {
                    it.bindDouble(1, progress)
                    it.bindLong(2, last.second)
                    it.step()
                }
            } else {
                val event = WatchEventEntity(
                    0L, profiles.activeId(), channel.sourceId, media.contentTitle ?: channel.stableKey(), source.type.name,
                    source.title, updatedAtEpochMs ?: System.currentTimeMillis(), progress, "player",
                )
                reported = media to events.insertAndReturnId(connection, event)
            }
        }
    }

    /** Stores the position the profile stopped at, replacing its earlier one for the title. */
    suspend fun savePlaybackProgress(progress: SaveProgress) {
        val channel = channels.findChannel(progress.mediaId) ?: return
        val entity = channel.entity
        positions.save(
            ResumePosition(
                entity.stableKey, profiles.activeId(), progress.positionMs,
                progress.updatedAtEpochMs, entity.sourceId,
                entity.kind, entity.name, entity.logoUrl, progress.durationMs, null, progress.seasonNumber,
                progress.episodeNumber,
            ),
        )
    }

    /** Toggles the media's channel among the active profile's favourites. */
    suspend fun updateBookmark(id: Long?) {
        val channel = id?.let { channels.findChannel(it) } ?: return
        channels.toggleFavorite(channel)
    }

    /** The receiver of progressForType and progressForTypes (CategoryBrowse.kt). */
    companion object
}
