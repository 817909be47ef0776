/*
 * Builds RecommendationViewModel over the CatalogueFixture's demo source and a local TMDB server.
 * The server's API and image base URLs are set as system properties before the fixture is
 * constructed. Each test first stores what a row needs (popular titles, watch events, logos)
 * through DAOs or helpers. It then asks the view model, or the classes behind it, for rows, pages
 * or logos and compares titles. The shared none object supplies empty suggestions and ratings
 * wherever a test has no need of them.
 */
package dev.zalvolio.tv

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import dev.zalvolio.stubs.DeviceKeyStore
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dev.zalvolio.stubs.TmdbServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AccountProvider
import unnamed.BannerSource
import unnamed.PopularTitlesDao_Impl
import unnamed.BrowseArgs
import unnamed.BrowseMode
import unnamed.BrowseRow
import unnamed.Channel
import unnamed.ChannelItem
import unnamed.ChannelLogoPair
import unnamed.ChannelLookup
import unnamed.DispatcherProvider
import unnamed.ItemsSource
import unnamed.LogoPrefetch
import unnamed.MediaType
import unnamed.MoviesSource
import unnamed.PersonalSuggestions
import unnamed.PlaceholderItem
import unnamed.PopularList
import unnamed.PopularTitle
import unnamed.PreferenceFlows
import unnamed.RecommendationSource
import unnamed.RecommendationViewModel
import unnamed.SectionKind
import unnamed.SessionSource
import unnamed.SettingsStore
import unnamed.StreamType
import unnamed.Suggestion
import unnamed.SettingsViewModel
import unnamed.SystemClock2
import unnamed.ThumbRating
import unnamed.TmdbKeyStore
import unnamed.TmdbRepository
import unnamed.WatchEventEntity
import unnamed.WatchHistory
import unnamed.key
import unnamed.logo
import unnamed.type
import unnamed.createHttpClient
import unnamed.title

/** The home rows from TMDB's popular lists (stand-in) over a stored Xtream source (stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecommendationViewModelTest {
    private val app = RuntimeEnvironment.getApplication().also { DeviceKeyStore.install() }
    private val tmdb = TmdbServer.start()

    /**
     * Initialisers and init blocks run in declaration order, so these properties are set after the
     * server starts and before world is built. Moving this block below world would change that.
     */
    init {
        System.setProperty("zalvolio.tmdb_api", tmdb.baseUrl() + "/3")
        System.setProperty("zalvolio.tmdb_images", tmdb.baseUrl() + "/t/p/")
    }

    private val world = CatalogueFixture(app)

    @After
    fun close() {
        // The fixture is closed before the server it may have been fetching from is stopped.
        world.close()
        tmdb.stop()
    }

    /**
     * Serves as both MoviesSource and BannerSource: no suggestions, no ratings, and prefetch does
     * nothing.
     */
    private val none = object : MoviesSource, BannerSource {
        override suspend fun getSuggestions(sourceId: Long, limit: Int) = emptyList<Suggestion>()
        override suspend fun getRatings(sourceId: Long) = emptyMap<String, ThumbRating>()
        override suspend fun prefetch(key: String) {}
    }

    /**
     * Builds a new view model on every call, outside any ViewModelStore. none fills a second slot
     * besides movies, which defaults to it as well.
     */
    private fun viewModel(mode: BrowseMode, movies: MoviesSource = none): RecommendationViewModel {
        return RecommendationViewModel(BrowseArgs(mode), world.sources, ChannelLookup(world.media),
            WatchHistory(world.db.getWatchEventsDao(), world.profiles),
            SessionSource(app), world.profiles, DispatcherProvider(world.db.getResumePositionsDao(), world.profiles, world.media),
            none, ItemsSource(world.media), movies,
            RecommendationSource(world.db.getFeedRowsDao(), AccountProvider(world.profiles), SystemClock2), object : PreferenceFlows {})
    }

    @Test
    fun popularFilmsRowMatchesStoredTitlesAndIsStored() = runBlocking {
        world.addDemo()
        val repository = TmdbRepository(createHttpClient())
        // The cast fails with ClassCastException unless the popular list loaded.
        val popular = repository.getPopular("c0ffee00c0ffee00c0ffee00c0ffee00", MediaType.MOVIE) as PopularList
        // Every popular film is stored under "MOVIE" with its rank and TMDB id, which is what the
        // row matches stored titles against.
        PopularTitlesDao_Impl.runBatch(world.db.getPopularTitlesDao() as PopularTitlesDao_Impl, "MOVIE",
            ArrayList(popular.items.map { PopularTitle("MOVIE", it.rank, it.id.toLong(), it.title, it.year, it.posterUrl) }))
        val vm = viewModel(BrowseMode.CATEGORY_ROWS)

        fun labels(rows: List<BrowseRow>) = rows.map { row ->
            row.kind to row.items.take(2).map { if (it is ChannelItem) it.channel.title else (it as PlaceholderItem).id }
        }
        // The most popular film isn't on the panel: a placeholder; the second is the stored "The Glass Harbor (2019)".
        assertEquals(listOf(SectionKind.POPULAR_MOVIES to listOf("VOD-1", "The Glass Harbor (2019)")), labels(vm.loadRecommendations(1L)))
        // The stored row (feed_rows) reads back the same, its placeholder named after the row.
        assertEquals(listOf(SectionKind.POPULAR_MOVIES to listOf("POPULAR_MOVIES-1", "The Glass Harbor (2019)")), labels(vm.loadCategoryRows(1L)))
        // Runs the work still posted to the main looper before the test returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun youMayLikeSuggestsTheTitlesLikeThoseTheProfileWatched() = runBlocking {
        val sourceId = world.addDemo()
        // refresh and then fetch for each non-live title fill the metadata cache that
        // PersonalSuggestions draws on.
        world.cache.refresh("c0ffee00c0ffee00c0ffee00c0ffee00")
        val lookup = ChannelLookup(world.media)
        // An empty query lists every title of the source.
        for (title in lookup.search(null, "").filter { it.type != StreamType.LIVE }) world.cache.fetch(title.type, title.name, true)
        // Five titles started, four of them seen to the end: every film and series but Paper Lanterns and The Copper Line.
        val seen = listOf("The Glass Harbor (2019)" to 1.0, "Midnight Orchard" to 1.0, "Deep Blue Silence" to 1.0,
            "Lantern Street" to 0.9, "The Accidental Mayor" to 0.2)
        // One watch event per title, stamped now, with the given fraction and "player" as origin.
        for ((name, fraction) in seen) {
            val title = lookup.search(null, name).single()
            world.db.getWatchEventsDao().insert(WatchEventEntity(0L, world.profiles.activeId(), sourceId, title.key,
                title.type.name, title.title, System.currentTimeMillis(), fraction, "player"))
        }
        // PersonalSuggestions takes the place of none here, so only this test's rows come from the
        // watch events.
        val rows = viewModel(BrowseMode.CATEGORY_ROWS, PersonalSuggestions(world.db, world.profiles)).loadRecommendations(sourceId)
        // The latest seen first: Midnight Orchard's romance, then The Glass Harbor's pick among what is left.
        assertEquals(listOf(SectionKind.YOU_MAY_LIKE to listOf("Paper Lanterns (2021)" to "midnight orchard", "The Copper Line" to "glass harbor")),
            rows.map { row -> row.kind to row.items.map { (it as ChannelItem).channel.title to it.extra } })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aLiveChannelWithoutLogoGetsItsStoredLogoWhenLogosAreOn() = runBlocking {
        world.addDemo()
        val lookup = ChannelLookup(world.media)
        // single() demands exactly one match for the name.
        val nine = lookup.search(null, "Channel Nine World").single()
        // The iptv-org logo stored under the channel's guide id (lower case), as the catalogue sync stores it.
        world.db.getChannelLogosDao().replaceAll(listOf(ChannelLogoPair("channelnineworld.uk", "http://logos.example/nine.png")))
        val settings = SettingsStore(app)
        // With channel logos still off, prefetching leaves the logo empty.
        LogoPrefetch(world.db, world.profiles, settings).prefetch(nine.key)
        assertEquals("", lookup.search(null, "Channel Nine World").single().logo)
        // Idling the main looper lets the work posted by the setting change run before the second
        // prefetch.
        SettingsViewModel(settings, world.profiles, TmdbKeyStore(app), world.db).setChannelLogosEnabled(true)
        shadowOf(Looper.getMainLooper()).idle()
        LogoPrefetch(world.db, world.profiles, settings).prefetch(nine.key)
        assertEquals("http://logos.example/nine.png", lookup.search(null, "Channel Nine World").single().logo)
    }

    @Test
    fun catalogueSearchPagesTheMatchingTitlesOfACategory() {
        world.addDemo()
        val vm = viewModel(BrowseMode.CATALOGUE)
        // The presenter drops every event; snapshot() is all the test reads.
        val presenter = object : PagingDataPresenter<Channel>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Channel>) {}
        }
        // Each PagingData the view model emits is fed into the presenter, in the view model's own
        // scope.
        vm.viewModelScope.launch { vm.pagedItems.collect { presenter.collectFrom(it) } }
        // The category and the query both narrow the pages; the loop below waits up to 10 seconds
        // for exactly Midnight Orchard.
        vm.selectedCategory.value = "Drama"
        vm.searchQuery.value = "orchard"
        val deadline = System.currentTimeMillis() + 10_000
        while (presenter.snapshot().items.map { it.title } != listOf("Midnight Orchard")) {
            assertTrue("still ${presenter.snapshot().items.map { it.title }}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun aPickedLiveChannelWithAGuideIdIsRecordedOnce() = runBlocking {
        world.addDemo()
        val vm = viewModel(BrowseMode.CATALOGUE)
        val news = ChannelLookup(world.media).search(null, "Harbor News").single()
        // The same channel is picked twice and must still give one event with "row" as its origin.
        vm.onItemSelected(news)
        vm.onItemSelected(news)
        // The event is written on the database's thread: wait for it, then a little longer for a second one.
        val deadline = System.currentTimeMillis() + 10_000
        // This loop stops at the deadline without failing; the final assertion reports an empty
        // result instead.
        while (world.db.getWatchEventsDao().events(world.profiles.activeId(), news.sourceId).isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        val events = world.db.getWatchEventsDao().events(world.profiles.activeId(), news.sourceId)
        assertEquals(listOf("Harbor News 24" to "row"), events.map { it.title to it.origin })
    }
}
