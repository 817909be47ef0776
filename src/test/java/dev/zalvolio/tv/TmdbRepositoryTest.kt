package dev.zalvolio.tv

import dev.zalvolio.stubs.TmdbServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ApiError
import unnamed.CreditRole
import unnamed.ErrorInfo
import unnamed.Found
import unnamed.MediaType
import unnamed.NotFound
import unnamed.PopularList
import unnamed.TmdbRepository
import unnamed.createHttpClient

/** TmdbRepository against the stand-in TMDB, with an API key, a bearer token, a wrong and a throttled key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TmdbRepositoryTest {
    private val tmdb = TmdbServer.start()

    init {
        System.setProperty("zalvolio.tmdb_api", tmdb.baseUrl() + "/3")
        System.setProperty("zalvolio.tmdb_images", tmdb.baseUrl() + "/t/p/")
    }

    private val repository = TmdbRepository(createHttpClient())
    private val key = "c0ffee00c0ffee00c0ffee00c0ffee00"
    private val token = "eyJhbGciOiJIUzI1NiJ9.eyJhdWQiOiJjMGZmZWUwMCIsInNjb3BlcyI6WyJhcGlfcmVhZCJdfQ.c3RhbmQtaW4tcmVhZC10b2tlbg"

    @After
    fun stop() = tmdb.stop()

    @Test
    fun searchDetailsGenresPopularAndConfiguration() = runBlocking {
        val film = (repository.searchDetails(key, "EN - The Glass Harbor (2019) [FHD]", MediaType.MOVIE, 2019) as Found).value
        assertEquals(listOf("The Glass Harbor", "PG-13", "Ilse Varga", "Mara Quill"), listOf(film.title, film.certification, film.directorOrCreator, film.cast.first()))
        assertEquals(listOf("Drama", "Mystery"), film.genres)
        assertEquals(listOf(CreditRole.DIRECTOR, 113, 2019), listOf(film.role, film.runtime, film.releaseYear))
        assertEquals(tmdb.baseUrl() + "/t/p/w780/tGlassHarborPoster.png", film.poster)
        // No US release: the first country with a certification.
        assertEquals("12", (repository.searchDetails(key, "Midnight Orchard", MediaType.MOVIE, null) as Found).value.certification)

        val series = (repository.searchDetails(token, "Lantern Street", MediaType.TV, null) as Found).value
        assertEquals(listOf("Ilse Varga", CreditRole.CREATOR, "TV-14"), listOf(series.directorOrCreator, series.role, series.certification))
        val quick = (repository.searchWithGenres(key, "Night Ferry", MediaType.TV, 2022) as Found).value
        assertEquals(listOf("Drama", "Mystery"), quick.genres)
        assertEquals(NotFound, repository.searchDetails(key, "Night Ferry", MediaType.TV, 1999))

        val popular = (repository.getPopular(key, MediaType.MOVIE) as PopularList).items.first()
        assertEquals(listOf(1, 900106, "The Last Orchard Summer", 2023), listOf(popular.rank, popular.id, popular.title, popular.year))
        assertTrue(repository.isConfigurationValid(key))
    }

    @Test
    fun rejectedAndThrottledKeys() = runBlocking {
        assertEquals(ErrorInfo(ApiError.KEY_REJECTED), repository.searchDetails("0123456789abcdef", "The Glass Harbor", MediaType.MOVIE, null))
        assertFalse(repository.isConfigurationValid("0123456789abcdef"))
        assertEquals(ErrorInfo(ApiError.RATE_LIMITED, 10), repository.getDetails("42942942942942942942942942942942", 900101, MediaType.MOVIE))
    }
}
