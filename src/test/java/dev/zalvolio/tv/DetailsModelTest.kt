/*
 * Builds a catalogue with one demo source and a local TMDB server, then drives the film and series
 * details models and the programme guide repository against them. Each model comes from a
 * ViewModelProvider over one shared ViewModelStore, keyed by channel name, and runUntil pumps the
 * main looper until the model's state flow meets a condition. Field initialisers run top to
 * bottom: the TMDB system properties are set before CatalogueFixture is built, and the cache is
 * refreshed before the demo source is added. After each test, close() clears the store, closes the
 * fixture and stops the server.
 */
package dev.zalvolio.tv

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import dev.zalvolio.stubs.DeviceKeyStore
import dev.zalvolio.stubs.TmdbServer
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BaseComposeActivity
import unnamed.ChannelKind
import unnamed.ChannelStore
import unnamed.ComposableLambda
import unnamed.ComposeHostView
import unnamed.DetailSections
import unnamed.DetailsModel
import unnamed.DetailsState
import unnamed.DispatcherProvider
import unnamed.Programme
import unnamed.ProgrammeRepository
import unnamed.SeriesDetailsModel
import unnamed.SeriesStore
import unnamed.TitleDetailsModel
import unnamed.TitleStore
import unnamed.UiComposer
import unnamed.VersionChip

/** The details models of a stored Xtream film and series, with TMDB metadata, and a live channel's guide, from the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DetailsModelTest {
    /**
     * Fetching the application also installs DeviceKeyStore, so it is in place before any later
     * field uses app.
     */
    private val app = RuntimeEnvironment.getApplication().also { DeviceKeyStore.install() }
    private val tmdb = TmdbServer.start()

    init {
        // Both bases point at the local server's URL, the API with /3 appended and the images with
        // /t/p/. They are set here, ahead of the fixture built below.
        System.setProperty("zalvolio.tmdb_api", tmdb.baseUrl() + "/3")
        System.setProperty("zalvolio.tmdb_images", tmdb.baseUrl() + "/t/p/")
    }

    private val world = CatalogueFixture(app)
    private val db = world.db
    private val profiles = world.profiles
    private val media = world.media
    private val cache = world.cache
    /**
     * Resume-position tracker over the resume DAO, profiles and media. Both the film and the
     * series models get this same instance.
     */
    private val progress = DispatcherProvider(db.getResumePositionsDao(), profiles, media)
    /**
     * Owns every model made by model(). Clearing it in close() calls each model's onCleared.
     */
    private val store = ViewModelStore()

    init {
        // Refreshes the cache with a fixed key. runBlocking holds construction until the refresh
        // finishes, so it completes before addDemo below.
        runBlocking { cache.refresh("c0ffee00c0ffee00c0ffee00c0ffee00") }
    }

    /**
     * Id of the demo source. Every channel lookup below filters by it.
     */
    private val sourceId = world.addDemo()

    @After
    fun close() {
        // Models are cleared before the fixture's database closes and before the TMDB server
        // stops.
        store.clear()
        world.close()
        tmdb.stop()
    }

    /**
     * Takes the first emission of the kind's channel list and picks the channel with this exact
     * name; first throws NoSuchElementException if none matches. The id goes to create through a
     * one-off factory. Because the provider key is the name, a second call with the same name
     * returns the stored model and never calls create. The cast to T is unchecked.
     */
    private fun <T : DetailsModel> model(kind: ChannelKind, name: String, create: (Long) -> T): T {
        val id = runBlocking { media.observeChannels(sourceId, kind).first().first { it.entity.name == name }.id }
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <V : ViewModel> create(modelClass: Class<V>): V = create(id) as V
        }
        return ViewModelProvider(store, factory)[name, DetailsModel::class.java] as T
    }

    /**
     * Each round advances the main looper by 20 ms and sleeps 5 ms of real time, so both
     * main-thread posts and background work can progress. After 10 s of wall-clock time it fails
     * with the last state. It returns the state that met the condition.
     */
    private fun DetailsModel.runUntil(condition: (DetailsState) -> Boolean): DetailsState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition(state.value)) {
            assertTrue("details stuck at ${state.value}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        return state.value
    }

    /**
     * Film model for the VOD channel with this name, given opinion and channel stores over the
     * fixture's DAOs.
     */
    private fun film(name: String) = model(ChannelKind.VOD, name) {
        TitleDetailsModel(it, media, cache, progress, TitleStore(db.getTitleOpinionsDao()), ChannelStore(db.getChannelsDao()))
    }

    @Test
    fun filmShowsTmdbMetadataSourceInfoAndKeepsTheThumb() {
        val film = film("The Glass Harbor (2019)")
        val shown = film.runUntil { !it.loading && it.metadata != null }
        val metadata = shown.metadata!!
        // Rating, year, genres and first cast member are compared as one list, so a failure shows
        // all four.
        assertEquals(listOf(7.4, 2019, listOf("Drama", "Mystery"), "Mara Quill"),
            listOf(metadata.rating, metadata.releaseYear, metadata.genres, metadata.cast.first()))
        // The film row's cast is one comma-joined string, while the metadata's cast is a list.
        assertEquals("Mara Quill, Tobias Renn, Ada Lorne", shown.film!!.cast)
        assertEquals(listOf("The Glass Harbor (2019)"), film.runUntil { it.versions.isNotEmpty() }.versions.map { it.name })

        // Rating up twice toggles the opinion: the first call sets it to UP, the second clears it
        // back to null.
        film.rate(true)
        film.runUntil { it.opinion == "UP" }
        film.rate(true)
        film.runUntil { it.opinion == null }
    }

    /**
     * Collects every TextView in depth-first child order. Views that are neither a TextView nor a
     * group add nothing.
     */
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun detailSectionsShowTheFilmAndPickAVersion() {
        val film = film("The Glass Harbor (2019)")
        val shown = film.runUntil { !it.loading && it.metadata != null }
        val metadata = shown.metadata!!
        // Two chips: the film's own channel labelled FHD, and an id 1000 higher labelled 4K. The
        // click below must select the 4K one.
        val versions = listOf(VersionChip(film.channelId, "FHD"), VersionChip(film.channelId + 1000, "4K"))
        val activity = Robolectric.buildActivity(BaseComposeActivity::class.java).setup().get()
        val host = ComposeHostView(activity)
        host.setContent(ComposableLambda(7, { c: Any?, _: Any? ->
            val composer = c as UiComposer
            DetailSections.MetaLine(metadata.rating, metadata.certification, metadata.genres, metadata.releaseYear, null, null, composer, 0, 48)
            DetailSections.Overview(shown.film!!.plot, false, metadata.directorOrCreator, "Director", metadata.cast, composer, 0)
            // The click callback gets the chip and selects its row's channel id.
            DetailSections.VersionList(versions, film.selectedVersion.value, { it: Any? -> film.selectVersion((it as VersionChip).row.channelId); Unit }, composer, 0)
        }, true))
        activity.setContentView(host)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = texts(host).map { it.text.toString() }
        // The meta line shows rating, year, certification and genres in that order, joined by a
        // middle dot. This differs from the order MetaLine takes them as arguments. The director
        // appears under the label passed to Overview.
        assertTrue(screen.toString(), screen.containsAll(listOf("★ 7.4  ·  2019  ·  PG-13  ·  Drama, Mystery", "Director: Ilse Varga", "Versions", "FHD", "4K")))
        assertTrue(screen.toString(), screen.any { it.startsWith("A harbour pilot") } && screen.any { it.startsWith("Mara Quill, ") })
        // Walks up from the 4K text through its parents to the first clickable view, which carries
        // the chip's click handler, and clicks it.
        generateSequence(texts(host).first { it.text == "4K" } as View) { it.parent as? View }.first { it.isClickable }.performClick()
        assertEquals(film.channelId + 1000, film.selectedVersion.value)
    }

    @Test
    fun titleTmdbDoesNotKnowShowsItsDetailsWithoutMetadata() {
        // For this title metadata stays null, so the wait is on the film row instead.
        val shown = film("Deep Blue Silence").runUntil { !it.loading && it.film != null }
        assertNull(shown.metadata)
        assertEquals("Deep Blue Silence", shown.film!!.name)
    }

    @Test
    fun seriesShowsSeasonsAndEpisodesAndKeepsItsMarks() {
        // Besides the film model's stores, the series model takes a SeriesStore over the series
        // preferences DAO, which holds the mark checked below.
        val series = model(ChannelKind.SERIES, "Lantern Street") {
            SeriesDetailsModel(it, media, cache, progress, SeriesStore(db.getSeriesPreferencesDao()),
                TitleStore(db.getTitleOpinionsDao()), ChannelStore(db.getChannelsDao()))
        }
        val shown = series.runUntil { !it.loading && it.series != null }
        val seasons = shown.series!!.seasons
        // An episode title joins the series name, the SxxEyy code and the episode name with " - ".
        assertEquals("Lantern Street - S01E01 - The Lamplighter", seasons.first().episodes.first().title)
        assertEquals("Ilse Varga", shown.metadata!!.directorOrCreator)

        // After mark(false, true), the preference reads isDescending, and seasons() returns the
        // loaded seasons in reverse order.
        series.mark(false, true)
        series.runUntil { it.preference?.isDescending == true }
        assertEquals(seasons.reversed().map { it.number }, series.seasons().map { it.number })
        val episode = seasons.first().episodes.first()
        // Playing the first episode yields a request whose title hint is the episode URL, with
        // season 1 and episode 1.
        assertEquals(listOf(episode.url, 1, 1), series.play(episode, false).let { listOf(it.titleHint, it.seasonNumber, it.episodeNumber) })
    }

    @Test
    fun guideStoresTheChannelsProgrammesWithTheOneOnNow() = runBlocking {
        val channel = media.observeChannels(sourceId, ChannelKind.LIVE).first().first { it.entity.name == "Harbor News 24" }
        val guide = ProgrammeRepository(media, db.getProgrammesDao())
        // The guide is loaded twice and both loads report true. The stored list below must still
        // hold no two programmes with the same start time.
        assertTrue(guide.load(channel))
        assertTrue(guide.load(channel))
        @Suppress("UNCHECKED_CAST")
        val programmes = guide.programmes(channel).first() as List<Programme>
        assertEquals("Harbor Morning", programmes.first().title)
        assertEquals(programmes.size, programmes.distinctBy { it.startEpochMillis }.size)
        val now = System.currentTimeMillis()
        // Exactly one programme covers the current time, counting the start as inclusive and the
        // end as exclusive.
        assertEquals(1, programmes.count { it.startEpochMillis <= now && now < it.endEpochMillis })
    }
}
