/*
 * Exercises ZalvolioDatabase, built as the file zalvolio.db for each test instance and closed
 * after each test, through its DAOs as the repositories use them. Some calls go straight to DAO
 * methods; others go through performSuspending or runOnDatabase, where reads pass (true, false)
 * and writes pass (false, true). Channel tests add their own source first and pass its id to each
 * sync, listing, paging and search call.
 */
package dev.zalvolio.tv

import android.app.Application
import androidx.paging.PagingSource
import androidx.room.Room
import androidx.room.util.performSuspending
import dev.zalvolio.core.database.ZalvolioDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.CategoryOverride
import unnamed.DaoQueryFunction
import unnamed.DatabaseFlows
import unnamed.FeedRowEntity
import unnamed.ChannelEntity
import unnamed.ChannelKind
import unnamed.FavoriteEntity
import unnamed.FavoriteQuery
import unnamed.ProfileEntity
import unnamed.Programme
import unnamed.QueryTask
import unnamed.RoomQueryFunction
import unnamed.ResumePosition
import unnamed.ChannelsDao_Impl
import unnamed.StreamRecord
import unnamed.WatchEventEntity
import unnamed.iy3
import unnamed.runOnDatabase
import unnamed.selectAllProfiles
import unnamed.selectProfileById
import unnamed.updateProfileName

/** ZalvolioDatabase on Robolectric's SQLite, used through its DAOs as the repositories use them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ZalvolioDatabase::class.java, "zalvolio.db").build()

    @After
    fun close() = db.close()

    /**
     * The name "Channel $key" is what the search-index test matches against; a null addedAt is
     * filled in from the time passed to syncChannels.
     */
    private fun channel(sourceId: Long, key: String, group: String, sort: Int, addedAt: Long? = null) =
        ChannelEntity(0, sourceId, "Channel $key", "http://tv/$key.ts", "LIVE", null, null, group, key, sort, null, null, addedAt, "", 0, 0)

    /**
     * Inserts one M3U source as a write and returns the id it gets, which the channel rows then
     * refer to.
     */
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
        // News channels take sort values 1 to 42, which gives an expected order that is easy to
        // check.
        val news = (1..42).map { channel(sourceId, "news-$it", "News", it) }
        channels.syncChannels(sourceId, ArrayList(news + channel(sourceId, "film", "Films", 0) + channel(sourceId, "secret", "Hidden", 50)), 1000L)
        // Hides the Hidden category for the id 7 that observeChannels is then asked with.
        db.getCategoryOverridesDao().upsert(CategoryOverride(7L, "LIVE", "Hidden", null, true, null))

        val listed = (channels as ChannelsDao_Impl).observeChannels(7L, sourceId, ChannelKind.LIVE, "").first()
        // 43 channels remain visible once secret is hidden, the film with sort 0 and news 1 to 42,
        // yet only 41 come back: the film first and then news-1 to news-40, so the listing stops
        // at 41 rows here.
        assertEquals(listOf("film") + (1..40).map { "news-$it" }, listed.map { it.channel.stableKey })
        // No added time was given, so the sync time of 1000 was stored.
        assertEquals(1000L, listed.first().channel.addedAt)

        // A second sync keeps the ids and added times of the keys it keeps, and drops the others.
        val filmId = listed.first().channel.id
        channels.syncChannels(sourceId, arrayListOf(channel(sourceId, "film", "Films", 0), channel(sourceId, "new", "Films", 1, 5L)), 2000L)
        val after = channels.observeChannels(7L, sourceId, ChannelKind.LIVE, "").first().map { it.channel }
        assertEquals(listOf("film" to filmId, "new" to after[1].id), after.map { it.stableKey to it.id })
        // The film keeps 1000 from the first sync rather than taking 2000, and "new" keeps the 5
        // it was given.
        assertEquals(listOf(1000L, 5L), after.map { it.addedAt })
    }

    @Test
    fun aFavouriteToggledReachesTheChannelListThroughTheInvalidationTracker() = runBlocking {
        val sourceId = addSource()
        val channels = db.getChannelsDao() as ChannelsDao_Impl
        channels.syncChannels(sourceId, arrayListOf(channel(sourceId, "a", "News", 0)), 1L)
        // An unlimited channel means the collector never suspends on send, so no emission is lost
        // while the test body waits.
        val flags = Channel<Boolean>(Channel.UNLIMITED)
        val watching = launch(Dispatchers.Default) {
            channels.observeChannels(1L, sourceId, ChannelKind.LIVE, "").collect { flags.send(it.single().isFavorite) }
        }
        // Each emission must arrive within 5 s, otherwise the test fails with a timeout.
        suspend fun next() = withTimeout(5000) { flags.receive() }
        assertEquals(false, next())

        // As the channel repository toggles: look, then insert through the adapter or delete.
        val favorites = db.getFavoritesDao()
        suspend fun isFavorite() = performSuspending(favorites.db, true, false, FavoriteQuery(1, 1L, sourceId, "a")) as Boolean
        performSuspending(favorites.db, false, true) { favorites.favoriteAdapter.insert(it, FavoriteEntity(sourceId, 9L, 1L, "a")) }
        assertEquals(true, isFavorite())
        // The favourite insert alone triggers a new emission from the channel flow, which carries
        // the flag set.
        assertEquals(true, next())
        performSuspending(favorites.db, false, true, FavoriteQuery(2, 1L, sourceId, "a"))
        assertEquals(false, isFavorite())
        assertEquals(false, next())
        // runBlocking waits for its children, so the collector has to be cancelled or the test
        // would never end.
        watching.cancel()
    }

    @Test
    fun resumePositionsAndWatchEventsAreWrittenAndListedNewestFirst() = runBlocking {
        val positions = db.getResumePositionsDao()
        // Each position stores at times 10, so saving "a" at 3 gives 30.
        fun position(key: String, at: Long, title: String = "Film $key") =
            ResumePosition(key, 1L, at * 10, at, 3L, "VOD", title, null, 90_000L, null, null, null)
        positions.save(position("a", 1))
        positions.save(position("b", 2))
        positions.save(position("a", 3))
        positions.save(position("untitled", 4, ""))
        // The second save of "a" replaces the first, so 30 is listed rather than 10. The newest
        // comes first, a at 3 before b at 2, and the untitled position is left out.
        assertEquals(listOf("a" to 30L, "b" to 20L), positions.recent(1L, 3L, "VOD").map { it.stableKey to it.positionMillis })
        // As the resume-position flow of a title reads it (ResumeFlowLambda body 12).
        assertEquals(30L, DatabaseFlows.query(positions.database, arrayOf("resume_positions"), QueryTask(1L, "a", 9)).first())

        val events = db.getWatchEventsDao()
        events.insert(WatchEventEntity(0, 1L, 3L, "a", "VOD", "Film a", 100L, 0.5, "ROW"))
        events.insert(WatchEventEntity(0, 1L, 3L, "b", "VOD", "Film b", 200L, 0.1, "SEARCH"))
        events.insert(WatchEventEntity(0, 2L, 3L, "c", "VOD", "Film c", 300L, 1.0, "ROW"))
        // Event c belongs to another first id and is left out; b at 200 comes before a at 100.
        assertEquals(listOf("b", "a"), events.events(1L, 3L).map { it.stableKey })
    }

    @Test
    fun theProgrammeNowOnAChannelStartedAtOrBeforeAndEndsAfterTheTime() = runBlocking {
        val programmes = db.getProgrammesDao()
        programmes.insert(listOf(
            Programme(0, 3L, "news", "Morning", null, 900L, 1000L),
            Programme(0, 3L, "news", "Noon", "Headlines", 1000L, 1100L),
            Programme(0, 3L, "films", "Matinee", null, 950L, 1200L),
            Programme(0, 4L, "news", "Elsewhere", null, 900L, 1200L),
        ))
        // At 1000, Morning ends at 1000 and is left out, Noon starts at 1000 and counts, Matinee
        // runs from 950 to 1200 and counts, and Elsewhere is on source 4.
        val now = programmes.nowOn(3L, 1000L)
        assertEquals(listOf("Noon"), now.filter { it.channelKey == "news" }.map { it.title })
        assertEquals(listOf("Matinee", "Noon"), now.map { it.title }.sorted())
    }

    @Test
    fun theSearchIndexFollowsTheChannelNames() = runBlocking {
        val sourceId = addSource()
        val channels = db.getChannelsDao() as ChannelsDao_Impl
        // Queries the full-text table directly and returns the matching docids, which the test
        // compares with channel ids.
        suspend fun matches(word: String) = performSuspending(channels.db, true, false) { connection ->
            connection.prepare("SELECT docid FROM channels_fts WHERE channels_fts MATCH ?").use { statement ->
                statement.bindText(1, word)
                buildList { while (statement.step()) add(statement.getLong(0)) }
            }
        }
        channels.syncChannels(sourceId, arrayListOf(channel(sourceId, "a", "News", 0), channel(sourceId, "b", "News", 1)), 1L)
        // The matched ids are turned back into channels, which come back in the order a, b.
        val ids = channels.channelsByIds(0L, sourceId, matches("Channel"))
        assertEquals(listOf("a", "b"), ids.map { it.stableKey })
        channels.syncChannels(sourceId, arrayListOf(channel(sourceId, "b", "News", 1)), 2L)
        // After the sync that drops "a", only b's id, unchanged, is left in the index.
        assertEquals(listOf(ids[1].id), matches("Channel"))
        assertEquals(emptyList<Long>(), matches("a"))
        assertEquals(listOf(ids[1].id), matches("b"))
    }

    @Test
    fun theChannelPagingSourcePagesUntilTheChannelsChange() = runBlocking {
        val sourceId = addSource()
        val channels = db.getChannelsDao() as ChannelsDao_Impl
        channels.syncChannels(sourceId, ArrayList((1..25).map { channel(sourceId, "c$it", "News", it) }), 1L)
        val pages = channels.channelPages(sourceId, ChannelKind.LIVE)
        // A refresh of 10 from the start returns c1 to c10, with no previous key, the next key 10
        // and 15 items after (25 - 10).
        val first = pages.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertEquals((1..10).map { "c$it" }, first.data.map { (it as ChannelEntity).stableKey })
        assertEquals(listOf(null, 10, 15), listOf(first.prevKey, first.nextKey, first.itemsAfter))
        // Appending from key 20 returns the last five, c21 to c25, with no next key and nothing
        // after.
        val last = pages.load(PagingSource.LoadParams.Append(20, 10, false)) as PagingSource.LoadResult.Page
        assertEquals((21..25).map { "c$it" }, last.data.map { (it as ChannelEntity).stableKey })
        assertEquals(listOf(20, null, 0), listOf(last.prevKey, last.nextKey, last.itemsAfter))

        channels.syncChannels(sourceId, arrayListOf(channel(sourceId, "c1", "News", 1)), 2L)
        // The sync invalidates the paging source through the invalidation tracker, which may
        // happen on another thread, so the test polls the flag for up to 5 s.
        withTimeout(5000) { while (!pages.invalid) delay(10) }
        assertTrue(pages.load(PagingSource.LoadParams.Append(10, 10, false)) is PagingSource.LoadResult.Invalid)
    }

    @Test
    fun profilesAreAddedRenamedAndGuestsRemovedAsTheProfileRepositoryDoes() = runBlocking {
        val profiles = db.getProfilesDao()
        val owner = runOnDatabase(profiles.database, false, true) { profiles.insertProfile(it, ProfileEntity("Ann", 1L, false, "fox", 0)) }
        val guest = runOnDatabase(profiles.database, false, true) { profiles.insertProfile(it, ProfileEntity("Guest", 2L, true, null, 16)) }
        runOnDatabase(profiles.database, false, true) { updateProfileName(it, "Anne", owner) }
        // deleteGuestProfiles returns the ids it deleted, here only the guest's.
        assertEquals(listOf(guest), profiles.deleteGuestProfiles())
        // The list holds only the renamed owner, now Anne, since the guest is gone.
        assertEquals(listOf(ProfileEntity(owner, "Anne", 1L, false, "fox")), runOnDatabase(profiles.database, true, false) { selectAllProfiles(it) })
        profiles.delete(owner)
        // After delete, looking the owner up by id gives null.
        assertEquals(null, runOnDatabase(profiles.database, true, false) { selectProfileById(it, owner) })
    }

    @Test
    fun feedRowsAreReplacedPerRowAndClearedPerProfile() = runBlocking {
        val feed = db.getFeedRowsDao()
        fun row(profileId: Long, rowId: String, position: Int) =
            FeedRowEntity(profileId, 3L, rowId, position, "k$position", "Title $position", null, "VOD", position + 1, null, 5L)
        // replaceSection swaps out every row that one profile and source have in the named row id.
        feed.replaceSection(1L, 3L, "YOU_MAY_LIKE", listOf(row(1L, "YOU_MAY_LIKE", 0), row(1L, "YOU_MAY_LIKE", 1)))
        feed.replaceSection(1L, 3L, "POPULAR_MOVIES", listOf(row(1L, "POPULAR_MOVIES", 0)))
        feed.replaceSection(2L, 3L, "POPULAR_MOVIES", listOf(row(2L, "POPULAR_MOVIES", 0)))
        feed.replaceSection(1L, 3L, "YOU_MAY_LIKE", listOf(row(1L, "YOU_MAY_LIKE", 0)))
        suspend fun rows(profileId: Long) = (performSuspending(feed.database, true, false) { RoomQueryFunction(2, profileId, 3L).invoke(iy3(it)) } as List<*>)
            .map { (it as FeedRowEntity).rowId to it.position }
        // The second YOU_MAY_LIKE replacement left one row where there were two, and profile 2's
        // rows are not listed.
        assertEquals(listOf("POPULAR_MOVIES" to 0, "YOU_MAY_LIKE" to 0), rows(1L))
        // As the profile data cleaner deletes a profile's rows.
        performSuspending(feed.database, false, true, DaoQueryFunction(1L, 11))
        assertEquals(emptyList<Any>(), rows(1L))
        // Clearing profile 1 leaves profile 2's row in place.
        assertEquals(listOf("POPULAR_MOVIES" to 0), rows(2L))
    }
}
