package dev.zalvolio.tv

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import dev.zalvolio.core.database.ZalvolioDatabase
import dev.zalvolio.stubs.DeviceKeyStore
import dev.zalvolio.stubs.TmdbServer
import dev.zalvolio.stubs.XtreamPanelServer
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ActiveProfileStore
import unnamed.CacheRepository
import unnamed.ChannelKind
import unnamed.ChannelStore
import unnamed.CredentialStore
import unnamed.Credentials
import unnamed.DetailsModel
import unnamed.DetailsState
import unnamed.DispatcherProvider
import unnamed.DoneResult
import unnamed.EventDispatcher
import unnamed.ExpiryCache
import unnamed.MediaRepository
import unnamed.Programme
import unnamed.ProfileRepository
import unnamed.ProgrammeRepository
import unnamed.SeriesDetailsModel
import unnamed.SeriesStore
import unnamed.SourceType
import unnamed.StreamRepository
import unnamed.TitleDetailsModel
import unnamed.TitleStore
import unnamed.TmdbKeyStore
import unnamed.TmdbRepository
import unnamed.TransactionRunner
import unnamed.XtreamApiClient
import unnamed.XtreamRepository
import unnamed.createHttpClient

/** The details models of a stored Xtream film and series, with TMDB metadata, and a live channel's guide, from the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DetailsModelTest {
    private val app = RuntimeEnvironment.getApplication().also { DeviceKeyStore.install() }
    private val panel = XtreamPanelServer.start()
    private val tmdb = TmdbServer.start()

    init {
        System.setProperty("zalvolio.tmdb_api", tmdb.baseUrl() + "/3")
        System.setProperty("zalvolio.tmdb_images", tmdb.baseUrl() + "/t/p/")
    }

    private val db = Room.inMemoryDatabaseBuilder(app, ZalvolioDatabase::class.java).build()
    private val credentials = CredentialStore(app)
    private val xtream = XtreamRepository(XtreamApiClient(createHttpClient()), credentials, ExpiryCache(app))
    private val profiles = ProfileRepository(db.getProfilesDao(), ActiveProfileStore(app),
        EventDispatcher(db.getFeedRowsDao(), db.getTitleOpinionsDao(), emptyList()), TransactionRunner(db))
    private val media = MediaRepository(db.getChannelsDao(), db.getFavoritesDao(), profiles, db.getSourcesDao(),
        mapOf("XTREAM" to xtream), flowOf(emptySet()), flowOf(Unit))
    private val cache = CacheRepository(TmdbRepository(createHttpClient()), TmdbKeyStore(app), db.getTitleMetadataDao())
    private val progress = DispatcherProvider(db.getResumePositionsDao(), profiles, media)
    private val store = ViewModelStore()
    private val sourceId = runBlocking {
        cache.refresh("c0ffee00c0ffee00c0ffee00c0ffee00")
        val sources = StreamRepository(db.getSourcesDao(), db.getChannelsDao(), db.getChannelsDao(), mapOf("XTREAM" to xtream), credentials)
        (sources.createStream("Demo", panel.baseUrl(), SourceType.XTREAM, Credentials("demo", "demo")) as DoneResult).id
    }

    @After
    fun close() {
        store.clear()
        db.close()
        panel.stop()
        tmdb.stop()
    }

    private fun <T : DetailsModel> model(kind: ChannelKind, name: String, create: (Long) -> T): T {
        val id = runBlocking { media.observeChannels(sourceId, kind).first().first { it.entity.name == name }.id }
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <V : ViewModel> create(modelClass: Class<V>): V = create(id) as V
        }
        return ViewModelProvider(store, factory)[name, DetailsModel::class.java] as T
    }

    private fun DetailsModel.runUntil(condition: (DetailsState) -> Boolean): DetailsState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition(state.value)) {
            assertTrue("details stuck at ${state.value}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        return state.value
    }

    private fun film(name: String) = model(ChannelKind.VOD, name) {
        TitleDetailsModel(it, media, cache, progress, TitleStore(db.getTitleOpinionsDao()), ChannelStore(db.getChannelsDao()))
    }

    @Test
    fun filmShowsTmdbMetadataSourceInfoAndKeepsTheThumb() {
        val film = film("The Glass Harbor (2019)")
        val shown = film.runUntil { !it.loading && it.metadata != null }
        val metadata = shown.metadata!!
        assertEquals(listOf(7.4, 2019, listOf("Drama", "Mystery"), "Mara Quill"),
            listOf(metadata.rating, metadata.releaseYear, metadata.genres, metadata.cast.first()))
        assertEquals("Mara Quill, Tobias Renn, Ada Lorne", shown.film!!.cast)
        assertEquals(listOf("The Glass Harbor (2019)"), film.runUntil { it.versions.isNotEmpty() }.versions.map { it.name })

        film.rate(true)
        film.runUntil { it.opinion == "UP" }
        film.rate(true)
        film.runUntil { it.opinion == null }
    }

    @Test
    fun titleTmdbDoesNotKnowShowsItsDetailsWithoutMetadata() {
        val shown = film("Deep Blue Silence").runUntil { !it.loading && it.film != null }
        assertNull(shown.metadata)
        assertEquals("Deep Blue Silence", shown.film!!.name)
    }

    @Test
    fun seriesShowsSeasonsAndEpisodesAndKeepsItsMarks() {
        val series = model(ChannelKind.SERIES, "Lantern Street") {
            SeriesDetailsModel(it, media, cache, progress, SeriesStore(db.getSeriesPreferencesDao()),
                TitleStore(db.getTitleOpinionsDao()), ChannelStore(db.getChannelsDao()))
        }
        val shown = series.runUntil { !it.loading && it.series != null }
        val seasons = shown.series!!.seasons
        assertEquals("Lantern Street - S01E01 - The Lamplighter", seasons.first().episodes.first().title)
        assertEquals("Ilse Varga", shown.metadata!!.directorOrCreator)

        series.mark(false, true)
        series.runUntil { it.preference?.isDescending == true }
        assertEquals(seasons.reversed().map { it.number }, series.seasons().map { it.number })
        val episode = seasons.first().episodes.first()
        assertEquals(listOf(episode.url, 1, 1), series.play(episode, false).let { listOf(it.titleHint, it.seasonNumber, it.episodeNumber) })
    }

    @Test
    fun guideStoresTheChannelsProgrammesWithTheOneOnNow() = runBlocking {
        val channel = media.observeChannels(sourceId, ChannelKind.LIVE).first().first { it.entity.name == "Harbor News 24" }
        val guide = ProgrammeRepository(media, db.getProgrammesDao())
        assertTrue(guide.load(channel))
        assertTrue(guide.load(channel))
        @Suppress("UNCHECKED_CAST")
        val programmes = guide.programmes(channel).first() as List<Programme>
        assertEquals("Harbor Morning", programmes.first().title)
        assertEquals(programmes.size, programmes.distinctBy { it.startEpochMillis }.size)
        val now = System.currentTimeMillis()
        assertEquals(1, programmes.count { it.startEpochMillis <= now && now < it.endEpochMillis })
    }
}
