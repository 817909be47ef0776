package dev.zalvolio.tv

import android.app.Application
import androidx.room.Room
import androidx.room.util.performSuspending
import dev.zalvolio.core.database.ZalvolioDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.CategoryOverride
import unnamed.ChannelEntity
import unnamed.ChannelKind
import unnamed.FavoriteEntity
import unnamed.FavoriteQuery
import unnamed.StorageImpl
import unnamed.StreamRecord

/** ZalvolioDatabase on Robolectric's SQLite, used through its DAOs as the repositories use them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ZalvolioDatabase::class.java, "zalvolio.db").build()

    @After
    fun close() = db.close()

    private fun channel(sourceId: Long, key: String, group: String, sort: Int, addedAt: Long? = null) =
        ChannelEntity(0, sourceId, "Channel $key", "http://tv/$key.ts", "LIVE", null, null, group, key, sort, null, null, addedAt, "", 0, 0)

    private suspend fun addSource(): Long {
        val sources = db.getSourcesDao()
        return performSuspending(sources.dispatcher, false, true) {
            sources.insertSource(it, StreamRecord(name = "Home", type = "M3U", source = "http://tv/list.m3u", createdAt = 1L, mode = "AUTO"))
        }
    }

    @Test
    fun channelsOfASourceAreStoredAndListedPerCategoryWithFavouritesAndWithoutHiddenCategories() = runBlocking {
        val sourceId = addSource()
        val channels = db.getChannelsDao()
        val news = (1..42).map { channel(sourceId, "news-$it", "News", it) }
        channels.syncChannels(sourceId, ArrayList(news + channel(sourceId, "film", "Films", 0) + channel(sourceId, "secret", "Hidden", 50)), 1000L)
        db.getCategoryOverridesDao().upsert(CategoryOverride(7L, "LIVE", "Hidden", null, true, null))

        val listed = (channels as StorageImpl).observeChannels(7L, sourceId, ChannelKind.LIVE, "").first()
        assertEquals(listOf("film") + (1..40).map { "news-$it" }, listed.map { it.channel.stableKey })
        assertEquals(1000L, listed.first().channel.addedAt)

        // A second sync keeps the ids and added times of the keys it keeps, and drops the others.
        val filmId = listed.first().channel.id
        channels.syncChannels(sourceId, arrayListOf(channel(sourceId, "film", "Films", 0), channel(sourceId, "new", "Films", 1, 5L)), 2000L)
        val after = channels.observeChannels(7L, sourceId, ChannelKind.LIVE, "").first().map { it.channel }
        assertEquals(listOf("film" to filmId, "new" to after[1].id), after.map { it.stableKey to it.id })
        assertEquals(listOf(1000L, 5L), after.map { it.addedAt })
    }

    @Test
    fun aFavouriteToggledReachesTheChannelListThroughTheInvalidationTracker() = runBlocking {
        val sourceId = addSource()
        val channels = db.getChannelsDao() as StorageImpl
        channels.syncChannels(sourceId, arrayListOf(channel(sourceId, "a", "News", 0)), 1L)
        val flags = Channel<Boolean>(Channel.UNLIMITED)
        val watching = launch(Dispatchers.Default) {
            channels.observeChannels(1L, sourceId, ChannelKind.LIVE, "").collect { flags.send(it.single().isFavorite) }
        }
        suspend fun next() = withTimeout(5000) { flags.receive() }
        assertEquals(false, next())

        // As the channel repository toggles: look, then insert through the adapter or delete.
        val favorites = db.getFavoritesDao()
        suspend fun isFavorite() = performSuspending(favorites.db, true, false, FavoriteQuery(1, 1L, sourceId, "a")) as Boolean
        performSuspending(favorites.db, false, true) { favorites.favoriteAdapter.insert(it, FavoriteEntity(sourceId, 9L, 1L, "a")) }
        assertEquals(true, isFavorite())
        assertEquals(true, next())
        performSuspending(favorites.db, false, true, FavoriteQuery(2, 1L, sourceId, "a"))
        assertEquals(false, isFavorite())
        assertEquals(false, next())
        watching.cancel()
    }
}
