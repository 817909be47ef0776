/*
 * Fetches movie and TV metadata from the TMDB web API and turns it into ItemState, PopularItem and
 * search outcomes. Every request goes through requestApi, which waits on the request gate,
 * attaches the key, and maps the HTTP status to an ApiBody or an ApiFailure. Callers decode the
 * body with a lenient Json and build poster and backdrop URLs from imageBase. searchDetails chains
 * searchTitles into getDetails. searchWithGenres instead combines the first search hit with a
 * per-media-type genre map, which is cached across calls and guarded by a mutex.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException
import java.util.concurrent.ConcurrentHashMap

class TmdbRepository(private val httpClient: HttpClient) {
    private val json = Companion.json
    private val requestGate = RequestGate()
    /**
     * Poster and backdrop URLs are this base plus a size segment plus the API's path, so a
     * posterPath of "/x.jpg" becomes the base followed by "w780/x.jpg". A system property can
     * override the base.
     */
    private val imageBase = System.getProperty("zalvolio.tmdb_images", "https://image.tmdb.org/t/p/")
    /**
     * Only non-empty maps are stored here, so a failed or empty genre fetch is retried on the next
     * call.
     */
    private val genreCache = ConcurrentHashMap<MediaType, Map<Int, String>>()
    private val genreLock = Mutex()

    /**
     * Builds the item from the first search hit alone, without a details request, so fields that
     * only details provide (runtime, cast, certification) stay at their defaults. Genre ids
     * missing from the genre map are dropped silently.
     */
    suspend fun searchWithGenres(apiKey: String, title: String, mediaType: MediaType, year: Int?): DetailsSearchOutcome {
        val cleanTitle = title.cleanMediaTitle()
        if (cleanTitle.isBlank()) return NotFound

        val first = when (val searchResult = searchTitles(apiKey, cleanTitle, mediaType, year)) {
            is SearchFailure -> return searchResult.info
            NoResults -> return NotFound
            is SearchHit -> searchResult.result
        }
        // Skips the genre request entirely when the hit has no genre ids.
        val genreMap = if (first.genreIds.isEmpty()) emptyMap() else getGenres(apiKey, mediaType)
        return Found(
            ItemState(
                title = first.displayTitle?.takeIf { it.isNotBlank() },
                genres = first.genreIds.mapNotNull { genreMap[it] },
                rating = first.voteAverage?.takeIf { it > 0.0 },
                poster = first.posterPath?.let { "${imageBase}w780$it" },
                background = first.backdropPath?.let { "${imageBase}original$it" },
                releaseYear = first.releaseDate.releaseYearFromDate() ?: first.firstAirDate.releaseYearFromDate(),
                runtime = null,
                plot = first.overview?.takeIf { it.isNotBlank() },
                popularity = first.popularity?.takeIf { it > 0.0 }
            )
        )
    }

    /**
     * Returns true only on a 200 response, so rate limiting or a network error also reads as
     * invalid.
     */
    suspend fun isConfigurationValid(apiKey: String): Boolean =
        requestApi(apiKey, "/configuration") is ApiBody


    /**
     * Uses append_to_response to fetch credits plus release dates (movies) or content ratings (TV)
     * in the same single request.
     */
    suspend fun getDetails(apiKey: String, id: Int, type: MediaType): DetailsSearchOutcome {
        val payload = when (
            val r = requestApi(apiKey, "/${type.pathSegment}/$id") {
                parameter(
                    "append_to_response",
                    if (type == MediaType.MOVIE) "credits,release_dates" else "credits,content_ratings"
                )
            }
        ) {
            is ApiFailure -> return r.info
            is ApiBody -> r.json
        }

        val item = when (type) {
            // A decode exception becomes null, which falls through to the trailing elvis and
            // returns UNAVAILABLE rather than throwing.
            MediaType.MOVIE -> try { json.decodeFromString(MovieDetails.serializer(), payload) } catch (_: Exception) { null }?.let { d ->
                val releases = d.releaseDates?.results ?: emptyList()
                // Prefer the US entry, else the first country that lists a certification.
                val release = releases.firstOrNull { it.country == "US" }
                    ?: releases.firstOrNull { country -> country.dates?.any { !it.certification.isNullOrBlank() } == true }
                // Certification comes only from the chosen release entry: when a US entry exists
                // but has no certification, the result is null even if another country lists one.
                // The director is the first crew member whose job is exactly "Director".
                ItemState(
                    title = d.title?.takeIf { it.isNotBlank() },
                    genres = d.genres.mapNotNull { it.name?.takeIf { n -> n.isNotBlank() } },
                    certification = release?.dates?.firstNotNullOfOrNull { it.certification?.takeIf { c -> c.isNotBlank() } },
                    rating = d.voteAverage?.takeIf { it > 0.0 },
                    directorOrCreator = d.credits?.crew?.find { it.job == "Director" }?.name,
                    role = CreditRole.DIRECTOR,
                    cast = castNames(d.credits?.cast ?: emptyList()),
                    poster = d.posterPath?.let { "${imageBase}w780$it" },
                    background = d.backdropPath?.let { "${imageBase}original$it" },
                    releaseYear = d.releaseDate.releaseYearFromDate(),
                    runtime = d.runtime?.takeIf { it > 0 },
                    plot = d.overview?.takeIf { it.isNotBlank() },
                    popularity = d.popularity?.takeIf { it > 0.0 }
                )
            }

            MediaType.TV -> try { json.decodeFromString(TvDetails.serializer(), payload) } catch (_: Exception) { null }?.let { d ->
                val ratings = d.contentRatings?.results ?: emptyList()
                // Prefer the US rating, else the first country that has one.
                val usRating = ratings.firstOrNull { it.country == "US" }
                    ?: ratings.firstOrNull { !it.rating.isNullOrBlank() }
                // A US entry is chosen even when its rating is blank; takeIf then turns it into
                // null rather than trying another country.
                ItemState(
                    title = d.name?.takeIf { it.isNotBlank() },
                    genres = d.genres.mapNotNull { it.name?.takeIf { n -> n.isNotBlank() } },
                    certification = usRating?.rating?.takeIf { it.isNotBlank() },
                    rating = d.voteAverage?.takeIf { it > 0.0 },
                    directorOrCreator = d.createdBy.firstNotNullOfOrNull { creator -> creator.name?.takeIf { it.isNotBlank() } },
                    role = CreditRole.CREATOR,
                    cast = castNames(d.credits?.cast ?: emptyList()),
                    poster = d.posterPath?.let { "${imageBase}w780$it" },
                    background = d.backdropPath?.let { "${imageBase}original$it" },
                    releaseYear = d.firstAirDate.releaseYearFromDate(),
                    runtime = null,
                    plot = d.overview?.takeIf { it.isNotBlank() },
                    popularity = d.popularity?.takeIf { it > 0.0 }
                )
            }
        } ?: return ErrorInfo(ApiError.UNAVAILABLE)
        return Found(item)
    }

    /**
     * Ranks come from each entry's position in the raw result list, before filtering. If the
     * second entry lacks an id, the output ranks run 1, 3, 4 and so on, leaving a gap.
     */
    suspend fun getPopular(apiKey: String, type: MediaType): ListResult {
        val payload = when (val r = requestApi(apiKey, "/${type.pathSegment}/popular")) {
            is ApiFailure -> return PopularFailure(r.info)
            is ApiBody -> r.json
        }

        // Both a malformed body and a missing results field are reported as UNAVAILABLE.
        val results = try {
            json.decodeFromString(MediaPage.serializer(), payload)
        } catch (_: Exception) {
            null
        }?.results ?: return PopularFailure(ErrorInfo(ApiError.UNAVAILABLE))

        return PopularList(
            results.mapIndexedNotNull { index, item ->
                val id = item.id ?: return@mapIndexedNotNull null
                // Movie entries carry title and TV entries carry name, so either one is accepted.
                // Entries with neither are dropped.
                val itemTitle = item.title?.takeIf { it.isNotBlank() }
                    ?: item.name?.takeIf { it.isNotBlank() }
                    ?: return@mapIndexedNotNull null
                PopularItem(
                    index + 1,
                    id,
                    itemTitle,
                    item.releaseDate.releaseYearFromDate() ?: item.firstAirDate.releaseYearFromDate(),
                    item.posterPath?.let { "${imageBase}w780$it" }
                )
            }
        )
    }

    /**
     * Returns only the first result, NoResults for an empty list, and SearchFailure for transport
     * or decode errors. Callers rely on these three outcomes being kept distinct.
     */
    suspend fun searchTitles(apiKey: String, title: String, type: MediaType, year: Int?): SearchOutcome {
        val payload = when (
            val r = requestApi(apiKey, "/search/${type.pathSegment}") {
                parameter("query", title)
                // The year filter parameter is named differently per media type:
                // first_air_date_year for TV and year for movies. A null year sends no filter.
                year?.let { parameter(if (type == MediaType.TV) "first_air_date_year" else "year", it) }
            }
        ) {
            is ApiFailure -> return SearchFailure(r.info)
            is ApiBody -> r.json
        }

        val results = try {
            json.decodeFromString(MediaPage.serializer(), payload)
        } catch (_: Exception) {
            null
        }?.results ?: return SearchFailure(ErrorInfo(ApiError.UNAVAILABLE))

        val firstResult = results.firstOrNull() ?: return NoResults

        return SearchHit(firstResult)
    }

    /**
     * Costs two requests, a search and then a details fetch. A hit without an id is treated as
     * NotFound rather than as an error.
     */
    suspend fun searchDetails(apiKey: String, title: String, type: MediaType, year: Int?): DetailsSearchOutcome {
        val cleanTitle = title.cleanMediaTitle()
        if (cleanTitle.isBlank()) return NotFound

        val first = when (val searchResult = searchTitles(apiKey, cleanTitle, type, year)) {
            is SearchFailure -> return searchResult.info
            NoResults -> return NotFound
            is SearchHit -> searchResult.result
        }

        val id = first.id ?: return NotFound
        return getDetails(apiKey, id, type)
    }

    /**
     * Uses a double check: the unlocked read serves cached maps cheaply, and the re-read inside
     * the lock stops concurrent callers from each fetching the same list.
     */
    private suspend fun getGenres(apiKey: String, type: MediaType): Map<Int, String> {
        genreCache[type]?.let { return it }

        return genreLock.withLock {
            genreCache[type]?.let { return@withLock it }

            // An API failure yields an empty map without caching it, so genres are simply omitted
            // for this call.
            when (val result = requestApi(apiKey, "/genre/${type.pathSegment}/list")) {
                is ApiFailure -> emptyMap()
                is ApiBody -> {
                    val genres = try {
                        json.decodeFromString(GenreList.serializer(), result.json).genres.orEmpty()
                    } catch (_: Exception) {
                        emptyList()
                    }.mapNotNull { genre ->
                        val id = genre.id ?: return@mapNotNull null
                        val name = genre.name?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                        id to name
                    }.toMap()

                    if (genres.isNotEmpty()) genreCache[type] = genres
                    genres
                }
            }
        }
    }

    /**
     * The base URL can be overridden by a system property, with path appended directly. The gate
     * is acquired before every request, including retries made by callers.
     */
    private suspend fun requestApi(
        apiKey: String,
        path: String,
        requestBlock: HttpRequestBuilder.() -> Unit = {}
    ): ApiResult<String> = try {
        requestGate.acquire()
        val response = httpClient.get(System.getProperty("zalvolio.tmdb_api", "https://api.themoviedb.org/3") + path) {
            applyApiKey(apiKey)
            requestBlock()
        }

        when (response.status) {
            HttpStatusCode.OK -> ApiBody(response.bodyAsText())
            // Retry-After is kept only when it parses as a whole number of seconds. Any other form
            // of the header becomes null.
            HttpStatusCode.TooManyRequests -> {
                requestGate.backoff()
                ApiFailure(ErrorInfo(ApiError.RATE_LIMITED, response.headers[HttpHeaders.RetryAfter]?.toLongOrNull()))
            }
            HttpStatusCode.Unauthorized,
            HttpStatusCode.Forbidden -> ApiFailure(ErrorInfo(ApiError.KEY_REJECTED))
            else -> ApiFailure(ErrorInfo(ApiError.UNAVAILABLE))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        ApiFailure(ErrorInfo(ApiError.UNAVAILABLE))
    }

    // Keys containing two dots are sent as a bearer token, others as a query parameter.
    private fun HttpRequestBuilder.applyApiKey(apiKey: String) {
        // The count must be exactly two: keys with one or three dots still go as the api_key query
        // parameter.
        if (apiKey.count { it == '.' } == 2) {
            bearerAuth(apiKey)
        } else {
            parameter("api_key", apiKey)
        }
    }

    private companion object {
        /**
         * ignoreUnknownKeys lets responses with extra fields decode. The companion holds one
         * instance that all repositories share.
         */
        private val json = Json { ignoreUnknownKeys = true }
    }
}
