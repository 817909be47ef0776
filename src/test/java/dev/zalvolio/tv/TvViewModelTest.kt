package dev.zalvolio.tv

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.room.Room
import dev.zalvolio.core.database.ZalvolioDatabase
import dev.zalvolio.stubs.DeviceKeyStore
import dev.zalvolio.stubs.XtreamPanelServer
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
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
import unnamed.ActiveProfileStore
import unnamed.CacheRepository
import unnamed.Channel
import unnamed.CredentialStore
import unnamed.Credentials
import unnamed.EventDispatcher
import unnamed.ExpiryCache
import unnamed.MediaRepository
import unnamed.ProfileRepository
import unnamed.SourceType
import unnamed.StreamRepository
import unnamed.StreamType
import unnamed.TmdbKeyStore
import unnamed.TmdbRepository
import unnamed.TransactionRunner
import unnamed.TvState
import unnamed.TvViewModel
import unnamed.XtreamApiClient
import unnamed.XtreamRepository
import unnamed.createHttpClient

/** The catalogue sections' view model over a stored Xtream source: per kind, favourites, and paged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TvViewModelTest {
    private val app = RuntimeEnvironment.getApplication().also { DeviceKeyStore.install() }
    private val panel = XtreamPanelServer.start()
    private val db = Room.inMemoryDatabaseBuilder(app, ZalvolioDatabase::class.java).build()
    private val credentials = CredentialStore(app)
    private val providers = mapOf("XTREAM" to XtreamRepository(XtreamApiClient(createHttpClient()), credentials, ExpiryCache(app)))
    private val profiles = ProfileRepository(db.getProfilesDao(), ActiveProfileStore(app), EventDispatcher(db.getFeedRowsDao(),
        db.getTitleOpinionsDao(), emptyList()), TransactionRunner(db))
    private val media = MediaRepository(db.getChannelsDao(), db.getFavoritesDao(), profiles, db.getSourcesDao(), providers,
        flowOf(emptySet()), flowOf(Unit))
    private val sources = StreamRepository(db.getSourcesDao(), db.getChannelsDao(), db.getChannelsDao(), providers, credentials)
    private val cache = CacheRepository(TmdbRepository(createHttpClient()), TmdbKeyStore(app), db.getTitleMetadataDao())
    private val store = ViewModelStore()

    @After
    fun close() {
        store.clear()
        db.close()
        panel.stop()
    }

    private fun viewModel(type: StreamType, favourites: Boolean): TvViewModel {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TvViewModel(type, favourites, sources, media, profiles, cache) as T
        }
        return ViewModelProvider(store, factory)["tv-$type-$favourites", TvViewModel::class.java]
    }

    private fun <T> waitFor(read: () -> T, condition: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            val value = read()
            if (condition(value)) return value
            assertTrue("still $value", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun TvViewModel.titles(): List<String> =
        waitFor({ state.value }, { !it.loading && it.channels.isNotEmpty() }).channels.map { it.entity.name }

    @Test
    fun sectionsShowTheSourcesTitlesAndItsFavourites() {
        val favourites = viewModel(StreamType.LIVE, true)
        assertEquals(TvState(loading = false), waitFor({ favourites.state.value }, { !it.loading }))

        runBlocking { sources.createStream("Demo", panel.baseUrl(), SourceType.XTREAM, Credentials("demo", "demo")) }
        val films = viewModel(StreamType.VOD, false)
        assertTrue(films.titles().containsAll(listOf("The Glass Harbor (2019)", "Midnight Orchard")))
        assertEquals(listOf("Lantern Street", "The Copper Line"), viewModel(StreamType.SERIES, false).titles().sorted())

        val film = films.state.value.channels.first { it.entity.name == "Midnight Orchard" }
        films.toggleFavourite(film)
        assertEquals(listOf("Midnight Orchard"), favourites.titles())
        assertEquals(setOf(film.stableKey()), favourites.state.value.favouriteKeys)
    }

    @Test
    fun mergedCatalogueIsPagedWithTheFavouriteFlags() {
        runBlocking { sources.createStream("Demo", panel.baseUrl(), SourceType.XTREAM, Credentials("demo", "demo")) }
        val presenter = object : PagingDataPresenter<Channel>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Channel>) {}
        }
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel(StreamType.LIVE, false).channelPages.collect { presenter.collectFrom(it) } }
        val live = waitFor({ presenter.snapshot().items }, { it.isNotEmpty() })
        scope.cancel()
        assertEquals("Harbor News 24", live.first().entity.name)
        assertTrue(live.none { it.isFavorite })
    }
}
