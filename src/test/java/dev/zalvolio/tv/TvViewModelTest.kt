package dev.zalvolio.tv

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import dev.zalvolio.stubs.DeviceKeyStore
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.Channel
import unnamed.StreamType
import unnamed.TvState
import unnamed.TvViewModel

/** The catalogue sections' view model over a stored Xtream source: per kind, favourites, and paged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TvViewModelTest {
    private val app = RuntimeEnvironment.getApplication().also { DeviceKeyStore.install() }
    private val world = CatalogueFixture(app)
    private val store = ViewModelStore()

    @After
    fun close() {
        store.clear()
        world.close()
    }

    private fun viewModel(type: StreamType, favourites: Boolean): TvViewModel {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TvViewModel(type, favourites, world.sources, world.media, world.profiles, world.cache, world.settings) as T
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

        world.addDemo()
        val films = viewModel(StreamType.VOD, false)
        assertTrue(films.titles().containsAll(listOf("The Glass Harbor (2019)", "Midnight Orchard")))
        assertEquals(listOf("Lantern Street", "The Copper Line"), viewModel(StreamType.SERIES, false).titles().sorted())

        val film = films.state.value.channels.first { it.entity.name == "Midnight Orchard" }
        films.toggleFavourite(film)
        assertEquals(listOf("Midnight Orchard"), favourites.titles())
        assertEquals(setOf(film.stableKey()), favourites.state.value.favouriteKeys)
    }

    private fun TvViewModel.present(): PagingDataPresenter<Channel> {
        val presenter = object : PagingDataPresenter<Channel>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Channel>) {}
        }
        viewModelScope.launch { channelPages.collect { presenter.collectFrom(it) } }
        return presenter
    }

    @Test
    fun mergedCatalogueIsPagedWithTheFavouriteFlags() {
        world.addDemo()
        val presenter = viewModel(StreamType.LIVE, false).present()
        val live = waitFor({ presenter.snapshot().items }, { it.isNotEmpty() })
        assertEquals("Harbor News 24", live.first().entity.name)
        assertTrue(live.none { it.isFavorite })
    }

    @Test
    fun anUnreadableCatalogueEndsLoadingAndFailsItsPages() {
        world.db.openHelper.writableDatabase.execSQL("DROP TABLE channels")
        val films = viewModel(StreamType.VOD, false)
        val presenter = films.present()
        waitFor({ presenter.loadStateFlow.value?.refresh }, { it is LoadState.Error })
        assertEquals(TvState(loading = false), waitFor({ films.state.value }, { !it.loading }))
    }
}
