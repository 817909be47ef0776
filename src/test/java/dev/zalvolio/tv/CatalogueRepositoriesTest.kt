/*
 * Tests SearchRepository and CacheRepository against an in-memory database filled from a local
 * Xtream panel server, with TMDB requests pointed at a local TmdbServer through system properties.
 * Tests that need catalogue rows first store the demo source through a StreamRepository. Search
 * results come back split into live and VOD lists, and both the enabled-category flow and the hide
 * flag change which VOD titles are returned. The database and both servers are released after
 * every test.
 */
package dev.zalvolio.tv

import dev.zalvolio.stubs.DeviceKeyStore
import androidx.room.Room
import dev.zalvolio.core.database.ZalvolioDatabase
import dev.zalvolio.stubs.TmdbServer
import dev.zalvolio.stubs.XtreamPanelServer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ActiveProfileStore
import unnamed.CacheRepository
import unnamed.CategoryOverride
import unnamed.ChannelKind
import unnamed.CredentialStore
import unnamed.Credentials
import unnamed.DoneResult
import unnamed.EventDispatcher
import unnamed.ExpiryCache
import unnamed.ProfileRepository
import unnamed.SearchFilter
import unnamed.SearchRepository
import unnamed.SourceType
import unnamed.StreamRepository
import unnamed.TmdbKeyStore
import unnamed.TmdbRepository
import unnamed.TransactionRunner
import unnamed.XtreamApiClient
import unnamed.XtreamRepository
import unnamed.createHttpClient

/** Search over a stored Xtream catalogue, and the TMDB metadata cache over it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogueRepositoriesTest {
    /**
     * The key store is installed inside also, so it is in place before any store below is built
     * from app.
     */
    private val app = RuntimeEnvironment.getApplication().also { DeviceKeyStore.install() }
    private val panel = XtreamPanelServer.start()
    private val tmdb = TmdbServer.start()

    /**
     * Property initializers and init blocks run in textual order, so both properties are set after
     * the servers start and before any repository below is created.
     */
    init {
        System.setProperty("zalvolio.tmdb_api", tmdb.baseUrl() + "/3")
        System.setProperty("zalvolio.tmdb_images", tmdb.baseUrl() + "/t/p/")
    }

    private val db = Room.inMemoryDatabaseBuilder(app, ZalvolioDatabase::class.java).build()
    private val credentials = CredentialStore(app)
    private val profiles = ProfileRepository(db.getProfilesDao(), ActiveProfileStore(app),
        EventDispatcher(db.getFeedRowsDao(), db.getTitleOpinionsDao(), emptyList()), TransactionRunner(db))
    private val cache = CacheRepository(TmdbRepository(createHttpClient()), TmdbKeyStore(app), db.getTitleMetadataDao())
    /**
     * A MutableStateFlow lets a test change the enabled categories after SearchRepository is
     * built. The first test narrows it to Comedy.
     */
    private val enabledCategories = MutableStateFlow(emptySet<String>())
    /**
     * flowOf(false) keeps the hide flag off for this instance; the hiding test builds its own
     * instance with true.
     */
    private val search = SearchRepository(db.getChannelsDao(), profiles, db.getChannelsDao(), cache, enabledCategories, flowOf(false))

    @After
    fun close() {
        db.close()
        panel.stop()
        tmdb.stop()
    }

    /**
     * Builds its own Xtream and stream repositories over the shared database and credential store.
     * The cast to DoneResult throws if creation returns any other result, which fails the test.
     */
    private suspend fun addDemo() {
        val xtream = XtreamRepository(XtreamApiClient(createHttpClient()), credentials, ExpiryCache(app))
        val sources = StreamRepository(db.getSourcesDao(), db.getChannelsDao(), db.getChannelsDao(), mapOf("XTREAM" to xtream), credentials)
        sources.createStream("Demo", panel.baseUrl(), SourceType.XTREAM, Credentials("demo", "demo")) as DoneResult
    }

    @Test
    fun searchFindsTitlesByAWordPerKindAndCategory() = runBlocking {
        addDemo()
        // With includeLive, the partial word "harbo" finds one live title and one VOD title for
        // profile 0.
        val found = search.search(0L, "harbo", SearchFilter(includeLive = true))
        assertEquals(listOf("Harbor News 24"), found.live.map { it.title })
        assertEquals(listOf("The Glass Harbor (2019)"), found.vod.map { it.title })
        // A default SearchFilter leaves live channels out, so even the full word returns no live
        // titles.
        assertEquals(emptyList<String>(), search.search(0L, "harbor", SearchFilter()).live.map { it.title })

        // With only Comedy enabled, the film drops out, because it is filed under Drama.
        // allCategories = true ignores the set and brings it back.
        enabledCategories.value = setOf("Comedy")
        assertEquals(emptyList<String>(), search.search(0L, "harbor", SearchFilter()).vod.map { it.title })
        assertEquals(1, search.search(0L, "harbor", SearchFilter(allCategories = true)).vod.size)
    }

    @Test
    fun searchWithTheCategoryFilterLeavesOutTheCategoriesTheProfileHides() = runBlocking {
        addDemo()
        // This instance has no enabled categories and the hide flag on, so only a hiding override
        // can remove titles.
        val filtered = SearchRepository(db.getChannelsDao(), profiles, db.getChannelsDao(), cache, flowOf(emptySet()), flowOf(true))
        assertEquals(listOf("The Glass Harbor (2019)"), filtered.search(0L, "harbor", SearchFilter()).vod.map { it.title })
        // Adds an override for the VOD category Drama, with no custom name and the hidden flag
        // set. After it, the same search returns nothing.
        db.getCategoryOverridesDao().upsert(CategoryOverride(0, "VOD", "Drama", null, true, null))
        assertEquals(emptyList<String>(), filtered.search(0L, "harbor", SearchFilter()).vod.map { it.title })
    }

    @Test
    fun metadataIsCachedUntilTheKeyChanges() = runBlocking {
        // Installs a TMDB key, given here with surrounding spaces, before any fetch.
        cache.refresh(" c0ffee00c0ffee00c0ffee00c0ffee00 ")
        // A card's quick entry has no credits; the details ask for them again.
        assertNull(cache.fetch(ChannelKind.VOD, "The Glass Harbor (2019)", true)!!.directorOrCreator)
        // The full fetch (quick flag false) fills in the credits. getCached then returns the same
        // value, so the full entry is what got stored.
        val film = cache.fetch(ChannelKind.VOD, "The Glass Harbor (2019)", false)!!
        assertEquals("Ilse Varga", film.directorOrCreator)
        assertEquals(film.directorOrCreator, cache.getCached(ChannelKind.VOD, "The Glass Harbor (2019)")!!.directorOrCreator)
        // A live title yields null rather than metadata.
        assertNull(cache.fetch(ChannelKind.LIVE, "Harbor News 24", true))

        // Switching to a different key drops the cached entry, so getCached returns null.
        cache.refresh("another0another0another0another0")
        assertNull(cache.getCached(ChannelKind.VOD, "The Glass Harbor (2019)"))
    }
}
