package unnamed

import dev.zalvolio.source.tmdb.dto.CastMemberDto
import kotlinx.coroutines.delay

/** Holds TmdbRepository's requests back for 10 seconds (TMDB's rate-limit window) after a 429. */
class RequestGate {
    @Volatile
    private var openAt = 0L

    suspend fun acquire() {
        val wait = openAt - System.currentTimeMillis()
        if (wait > 0) delay(wait)
    }

    fun backoff() {
        openAt = System.currentTimeMillis() + 10_000L
    }
}

enum class ApiError { UNAVAILABLE, RATE_LIMITED, KEY_REJECTED }

/** A TMDB failure; retryAfterSec is the 429's Retry-After. */
data class ErrorInfo(val error: ApiError, val retryAfterSec: Long? = null) : SourceError(), DetailsSearchOutcome

sealed interface DetailsSearchOutcome

data class Found(val value: ItemState) : DetailsSearchOutcome

data object NotFound : DetailsSearchOutcome

sealed interface SearchOutcome

data class SearchHit(val result: SearchResult) : SearchOutcome

data object NoResults : SearchOutcome

data class SearchFailure(val info: ErrorInfo) : SearchOutcome

sealed interface ListResult

data class PopularList(val items: List<PopularItem>) : ListResult

data class PopularFailure(val info: ErrorInfo) : ListResult

/** A popular title: its rank in TMDB's list, its TMDB id, title, year and poster. */
data class PopularItem(val rank: Int, val id: Int, val title: String, val year: Int?, val posterUrl: String?)

enum class CreditRole { DIRECTOR, CREATOR }

/** TMDB's media types; pathSegment is their word in TMDB's paths. */
enum class MediaType(val pathSegment: String) { MOVIE("movie"), TV("tv") }

/** A title's TMDB details; directorOrCreator is the film's director or the series' creator, as role says. */
data class ItemState(
    val title: String?,
    val genres: List<String>,
    val certification: String? = null,
    val rating: Double?,
    val directorOrCreator: String? = null,
    val role: CreditRole? = null,
    val cast: List<String> = emptyList(),
    val poster: String?,
    val background: String?,
    val releaseYear: Int?,
    val runtime: Int?,
    val plot: String?,
    val popularity: Double?,
)

/** A film's title, else a series' name. */
val SearchResult.displayTitle: String? get() = title ?: name

/** The first ten cast names, in TMDB's billing order. */
fun castNames(cast: List<CastMemberDto>): List<String> = cast.mapNotNull { it.name?.takeIf { name -> name.isNotBlank() } }.take(10)

private val bracketed = Regex("""\[[^\]]*]|\([^)]*\)|\{[^}]*}""")
private val languagePrefix = Regex("""^\s*[A-Z]{2,3}\s*[-:|]\s+""")
private val releaseTags = Regex("""(?i)\b(4k|uhd|fhd|hd|sd|hevc|[hx]\.?26[45]|2160p|1080p|720p|multi|vostfr)\b""")

/** A catalogue title as TMDB knows it: without bracketed parts, a language prefix ("EN - ") or quality tags. */
fun String.cleanMediaTitle(): String =
    replace(bracketed, " ").replace(languagePrefix, " ").replace(releaseTags, " ").replace(Regex("""\s+"""), " ").trim()

/** The year of a TMDB date ("2019-05-10" gives 2019), or null. */
fun String?.releaseYearFromDate(): Int? = this?.take(4)?.toIntOrNull()
