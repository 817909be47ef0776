/*
 * Tests the browse state over the demo Xtream catalogue. state builds a RecommendationViewModel
 * for one content type and category, with suggestion and rating sources that return nothing, and
 * takes the first CategoryUiState that VideoStateLoader emits. channelList runs UserSyncLambda on
 * one input and waits for a matching emission, and titles drains the paged data that it yields.
 * The other helpers find a title by name and write resume positions for the active profile.
 */
package dev.zalvolio.tv

import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.room.util.performSuspending
import dev.zalvolio.stubs.DeviceKeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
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
import unnamed.AccountProvider
import unnamed.DisplayOptions
import unnamed.GlobalSelection
import unnamed.ItemSelection
import unnamed.ListSource
import unnamed.Presenter
import unnamed.SourceType
import unnamed.UserSyncLambda
import unnamed.BannerSource
import unnamed.BrowseArgs
import unnamed.BrowseMode
import unnamed.CategoryType
import unnamed.CategoryUiState
import unnamed.Channel
import unnamed.ChannelLookup
import unnamed.ContentType
import unnamed.DispatcherProvider
import unnamed.ItemsSource
import unnamed.MoviesSource
import unnamed.PreferenceFlows
import unnamed.ProgressItem
import unnamed.RecommendationSource
import unnamed.RecommendationViewModel
import unnamed.ResumePosition
import unnamed.SessionSource
import unnamed.Suggestion
import unnamed.SystemClock2
import unnamed.ThumbRating
import unnamed.VideoStateLoader
import unnamed.WatchHistory

/** The browse state over a stored Xtream source (stand-in): a category screen's (VideoStateLoader), a channel list's (UserSyncLambda). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategoryStateTest {
    private val app = RuntimeEnvironment.getApplication().also { DeviceKeyStore.install() }
    private val world = CatalogueFixture(app)

    @After
    fun close() = world.close()

    private fun state(sourceId: Long, type: ContentType, category: CategoryType): CategoryUiState {
        // Returns no suggestions and no ratings and ignores prefetches, so only the catalogue and
        // watch history shape the state.
        val none = object : MoviesSource, BannerSource {
            override suspend fun getSuggestions(sourceId: Long, limit: Int) = emptyList<Suggestion>()
            override suspend fun getRatings(sourceId: Long) = emptyMap<String, ThumbRating>()
            override suspend fun prefetch(key: String) {}
        }
        val vm = RecommendationViewModel(BrowseArgs(BrowseMode.CATALOGUE, type, category), world.sources, ChannelLookup(world.media),
            WatchHistory(world.db.getWatchEventsDao(), world.profiles), SessionSource(app), world.profiles,
            DispatcherProvider(world.db.getResumePositionsDao(), world.profiles, world.media), none, ItemsSource(world.media), none,
            RecommendationSource(world.db.getFeedRowsDao(), AccountProvider(world.profiles), SystemClock2), object : PreferenceFlows {})
        return runBlocking {
            withTimeout(10_000) {
                // VideoStateLoader runs on the flow's collector with an empty list and the "Films"
                // label. first() stops at its first emission, and the timeout fails the test after
                // 10 s.
                flow<Any?> { VideoStateLoader(vm, sourceId, 1)(this, Triple(emptyList<String>(), "Films", "")) }.first() as CategoryUiState
            }
        }
    }

    /**
     * single throws unless exactly one result has this source id.
     */
    private fun titled(sourceId: Long, name: String): Channel = runBlocking { ChannelLookup(world.media).search(null, name).single { it.sourceId == sourceId } }

    /**
     * Saves a resume position in milliseconds for the active profile, stamped with the current
     * time.
     */
    private fun watched(channel: Channel, position: Long, duration: Long) = runBlocking {
        world.db.getResumePositionsDao().save(ResumePosition(channel.entity.stableKey, world.profiles.activeId(), position,
            System.currentTimeMillis(), channel.sourceId, channel.entity.kind, channel.name, null, duration, null, null, null))
    }

    @Test
    fun addedInTheLast30DaysLeavesOutOlderTitles() {
        val sourceId = world.addDemo()
        runBlocking {
            // The panel gives no added time: the titles were added now, but Midnight Orchard 40 days ago.
            performSuspending(world.db, false, true) { connection ->
                connection.prepare("UPDATE channels SET addedAtEpochMillis = ? - (CASE name WHEN ? THEN ? ELSE 0 END)").use {
                    // Every row gets now minus an offset: 40 × 86,400,000 = 3,456,000,000 ms for
                    // Midnight Orchard and 0 for the rest.
                    it.bindLong(1, System.currentTimeMillis())
                    it.bindText(2, "Midnight Orchard")
                    it.bindLong(3, 40L * 86_400_000L)
                    it.step()
                }
            }
        }
        // RECENT keeps titles added within 30 days, so Midnight Orchard, dated 40 days back, is
        // left out.
        val titles = state(sourceId, ContentType.VOD, CategoryType.RECENT).items.map { (it as Channel).name }
        assertTrue(titles.toString(), "The Glass Harbor (2019)" in titles && "Midnight Orchard" !in titles)
    }

    @Test
    fun continueWatchingListsTheTitlesWithProgressAndForYouMixesFilmsAndSeries() {
        val sourceId = world.addDemo()
        // Deep Blue Silence is watched 60 s of 120 s and Lantern Street 30 s of 120 s.
        watched(titled(sourceId, "Deep Blue Silence"), 60_000L, 120_000L)
        watched(titled(sourceId, "Lantern Street"), 30_000L, 120_000L)

        val films = state(sourceId, ContentType.VOD, CategoryType.ALL).continueWatching.map { it as ProgressItem }
        // Progress is 60,000 / 120,000 = 0.5. Lantern Street, a series, is missing from the films'
        // ALL list.
        assertEquals(listOf("Deep Blue Silence" to 0.5f), films.map { it.channel.name to it.progress })
        // A category outside the progress categories shows none; FOR_YOU shows films and series.
        assertEquals(emptyList<Any>(), state(sourceId, ContentType.VOD, CategoryType.SEARCH).continueWatching)
        val forYou = state(sourceId, ContentType.VOD, CategoryType.FOR_YOU).continueWatching.map { (it as ProgressItem).channel.name }
        assertEquals(setOf("Deep Blue Silence", "Lantern Street"), forYou.toSet())
    }

    @Suppress("UNCHECKED_CAST")
    private fun channelList(presenter: Presenter, variant: Int, input: Any?): Any? = runBlocking {
        withTimeout(10_000) {
            flowOf(input).transformLatest(UserSyncLambda(null, presenter, variant) as suspend FlowCollector<Any?>.(Any?) -> Unit)
                .first { variant == 1 || it != DisplayOptions(16380, false, false) || input == null }
        }
    }

    /**
     * Feeds the PagingData to a presenter for one second, then cancels and reads the channel names
     * loaded by then.
     */
    private fun titles(data: Any?): List<String> = runBlocking {
        val paged = object : PagingDataPresenter<Any>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) {}
        }
        @Suppress("UNCHECKED_CAST")
        val job = launch { paged.collectFrom(data as PagingData<Any>) }
        delay(1_000)
        job.cancel()
        paged.snapshot().items.map { (it as Channel).name }
    }

    @Test
    fun channelListShowsTheSelectionsOptionsAndPagesTheCategorysTitles() {
        val sourceId = world.addDemo()
        val presenter = Presenter(ListSource(SourceType.XTREAM, sourceId.toString()), world.media)
        // A category index read from Midnight Orchard's stored row; !! fails if it has none.
        val drama = titled(sourceId, "Midnight Orchard").entity.categoryIndex!!.toLong()

        // GlobalSelection, no selection and an ItemSelection each give different options.
        assertEquals(DisplayOptions(16382, true, false), channelList(presenter, 0, GlobalSelection))
        assertEquals(DisplayOptions(16380, false, false), channelList(presenter, 0, null))
        assertEquals(DisplayOptions(16380, false, true), channelList(presenter, 0, ItemSelection(drama)))
        // Variant 1 pages the selected category's titles filtered by the text, so "orchard" leaves
        // one title.
        assertEquals(listOf("Midnight Orchard"), titles(channelList(presenter, 1, Triple(ItemSelection(drama), "VOD", "orchard"))))
        // With no selection and empty text, nothing is paged.
        assertEquals(emptyList<String>(), titles(channelList(presenter, 1, Triple(null, null, ""))))
    }
}
