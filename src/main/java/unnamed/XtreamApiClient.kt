/*
 * Wraps the panel's player_api.php endpoint in one suspend method per query, and each method
 * returns an ApiResult instead of throwing, except on coroutine cancellation. Every method runs
 * the same pipeline. It passes the shared requestThrottle, builds a GET with username and password
 * plus an action and an optional id, and maps failing status codes to typed failures. It then
 * reads the first bytes to reject HTML and stream-decodes the body with the shared lenient Json.
 * Any other exception along the way becomes an ErrorResult through toErrorResult, so callers only
 * need to branch on the result type.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import java.io.BufferedInputStream
import java.util.concurrent.CancellationException
import unnamed.ApiFailure as ErrorResult

/**
 * The opt-in is needed because decodeFromStream is marked experimental in kotlinx.serialization,
 * and the class-level annotation covers every method below.
 */
@OptIn(ExperimentalSerializationApi::class)
class XtreamApiClient(
    private val httpClient: HttpClient,
) {
    /**
     * One Json configuration reused by every method. With ignoreUnknownKeys, extra fields in a
     * panel response are skipped instead of failing decoding, but missing required fields still
     * throw and end up as an ErrorResult.
     */
    private val json: Json = defaultJson
    /**
     * Created once per client, so every call made through this instance passes the same throttle
     * before its request is built.
     */
    private val requestThrottle = RequestThrottle()

    /**
     * Returns either a SuccessResult wrapping an AccountInfo or an ErrorResult, so callers must
     * check which one they got. Unlike the other calls, no action parameter is sent.
     */
    suspend fun getAccountInfo(baseUrl: String, credentials: Credentials): ApiResult<AccountInfo> {
        // The try covers the throttle, the request and the decoding, so a failure at any of these
        // steps reaches the catch clauses at the end instead of escaping to the caller.
        return try {
            // Runs before anything is sent; an exception from it is handled like any other failure
            // in the catch clauses.
            requestThrottle.acquire()
            val requestUrl = "$baseUrl/player_api.php"
            val request = HttpRequestBuilder().apply {
                url(requestUrl)
                // Both credentials travel in the query string, and the parameter builder
                // URL-encodes them, so characters such as '&' or '=' in a password do not split
                // the query.
                parameter("username", credentials.username)
                parameter("password", credentials.password)
                method = HttpMethod.Get
            }
            // The status is inspected by hand below, and the body is read only after the response
            // passes every status check.
            val response = httpClient.request(request)
            // Both the r and the s status map to InvalidCredentials. This check runs first, so it
            // takes precedence over the set lookup and the generic HttpError below.
            if (response.status == HttpStatusCode.r || response.status == HttpStatusCode.s) {
                return ErrorResult(InvalidCredentials)
            }
            // Only the t status maps to RejectedRequest, and it is tested before the rate-limit
            // set for the same precedence reason.
            if (response.status == HttpStatusCode.t) {
                return ErrorResult(RejectedRequest)
            }
            // Must stay before the isSuccess check, because every code in the set lies outside 2xx
            // and would otherwise be reported as HttpError. For example, 429 becomes RateLimited
            // while 503 falls through to HttpError(503).
            if (response.status.value in transientErrorCodes) {
                return ErrorResult(RateLimited)
            }
            // isSuccess accepts only 200 to 299, so any remaining code keeps its number here. A
            // 500 yields HttpError(500), and a redirect status that reaches this point, such as
            // 302, also becomes HttpError(302).
            if (!response.status.isSuccess()) {
                return ErrorResult(HttpError(response.status.value))
            }
            // The body is consumed as a channel and adapted to a blocking InputStream, so
            // decodeFromStream parses it incrementally instead of first holding the whole text as
            // one string.
            val channel = response.bodyAsChannel()
            // BufferedInputStream supplies the mark and reset support that the probe below depends
            // on.
            val input = BufferedInputStream(channel.toInputStream())
            // Peek at the start of the body: an HTML page instead of JSON is treated as an invalid payload.
            input.mark(1024)
            // The mark limit passed above must stay at least probeSize. If more bytes are read
            // past the mark than the limit allows, the mark may be dropped and reset throws an
            // IOException, which would turn every large response into a failure.
            val probeSize = 1024
            val probeBuffer = ByteArray(probeSize)
            // A single read may return fewer than probeSize bytes when less is available, or -1 on
            // an empty body. Only the bytes actually read are examined.
            val readProbe = input.read(probeBuffer, 0, probeBuffer.size)
            // Rewinds to the mark, so the decoder sees the body from its first byte, including
            // everything the probe consumed.
            input.reset()
            // For an empty body readProbe is -1 and the probe stays empty, so the HTML check
            // passes. Decoding then fails on the empty input, and that failure is mapped through
            // toErrorResult.
            val contentStartProbe = if (readProbe > 0) {
                // trim strips leading whitespace, so a body beginning "\n  <html>" still counts as
                // HTML. A multibyte character cut at the 1024-byte boundary only garbles the end
                // of this string, which is never examined.
                String(probeBuffer, 0, readProbe, Charsets.UTF_8).trim()
            } else {
                ""
            }
            // Only the first non-blank character decides: a body starting "<!DOCTYPE" is rejected,
            // while one starting with '{' or '[' goes on to decoding.
            if (contentStartProbe.startsWith("<")) {
                return ErrorResult(XtreamInvalidResponsePayload)
            }
            // Decodes a single JSON object from the rewound stream. A body whose shape does not
            // match AccountInfo throws and is turned into an ErrorResult below.
            val decoded = json.decodeFromStream(AccountInfo.serializer(), input)
            SuccessResult(decoded)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(e.toErrorResult())
        }
    }

    /**
     * Follows the same pipeline as getAccountInfo, with action get_simple_data_table and the
     * caller's stream id. It decodes into EpgListings, the same model getShortEpg returns, so
     * callers can handle both listing calls with one code path.
     */
    suspend fun getSimpleDataTable(baseUrl: String, credentials: Credentials, streamId: String): ApiResult<EpgListings> {
        return try {
            requestThrottle.acquire()
            val requestUrl = "$baseUrl/player_api.php"
            val request = HttpRequestBuilder().apply {
                url(requestUrl)
                parameter("username", credentials.username)
                parameter("password", credentials.password)
                parameter("action", "get_simple_data_table")
                // streamId is sent exactly as given, with no format check here, so an unknown id
                // surfaces only as whatever status or body the panel returns.
                parameter("stream_id", streamId)
                method = HttpMethod.Get
            }
            val response = httpClient.request(request)
            // This status mapping is copied in every method, so changing how a code is classified
            // means editing each copy to keep the calls consistent.
            if (response.status == HttpStatusCode.r || response.status == HttpStatusCode.s) {
                return ErrorResult(InvalidCredentials)
            }
            if (response.status == HttpStatusCode.t) {
                return ErrorResult(RejectedRequest)
            }
            if (response.status.value in transientErrorCodes) {
                return ErrorResult(RateLimited)
            }
            if (!response.status.isSuccess()) {
                return ErrorResult(HttpError(response.status.value))
            }
            val channel = response.bodyAsChannel()
            // The same BufferedInputStream is used for both probing and decoding, and it must be,
            // because reset only rewinds this wrapper.
            val input = BufferedInputStream(channel.toInputStream())
            // Peek at the start of the body: an HTML page instead of JSON is treated as an invalid payload.
            input.mark(1024)
            val probeSize = 1024
            val probeBuffer = ByteArray(probeSize)
            val readProbe = input.read(probeBuffer, 0, probeBuffer.size)
            input.reset()
            val contentStartProbe = if (readProbe > 0) {
                String(probeBuffer, 0, readProbe, Charsets.UTF_8).trim()
            } else {
                ""
            }
            if (contentStartProbe.startsWith("<")) {
                return ErrorResult(XtreamInvalidResponsePayload)
            }
            // Unlike the list calls, EpgListings is decoded as a single top-level object, so a
            // bare JSON array in the body fails here.
            val decoded = json.decodeFromStream(EpgListings.serializer(), input)
            SuccessResult(decoded)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(e.toErrorResult())
        }
    }

    /**
     * Fetches all live categories in one request, with action get_live_categories and no id
     * parameter.
     */
    suspend fun getLiveCategories(baseUrl: String, credentials: Credentials): ApiResult<List<Category>> {
        return try {
            requestThrottle.acquire()
            val requestUrl = "$baseUrl/player_api.php"
            val request = HttpRequestBuilder().apply {
                url(requestUrl)
                parameter("username", credentials.username)
                parameter("password", credentials.password)
                parameter("action", "get_live_categories")
                method = HttpMethod.Get
            }
            val response = httpClient.request(request)
            // A credentials problem is reported from the status alone, before any body is read. A
            // panel that signals bad credentials only inside a 200 body therefore gets past this
            // check.
            if (response.status == HttpStatusCode.r || response.status == HttpStatusCode.s) {
                return ErrorResult(InvalidCredentials)
            }
            if (response.status == HttpStatusCode.t) {
                return ErrorResult(RejectedRequest)
            }
            if (response.status.value in transientErrorCodes) {
                return ErrorResult(RateLimited)
            }
            if (!response.status.isSuccess()) {
                return ErrorResult(HttpError(response.status.value))
            }
            val channel = response.bodyAsChannel()
            val input = BufferedInputStream(channel.toInputStream())
            // Peek at the start of the body: an HTML page instead of JSON is treated as an invalid payload.
            input.mark(1024)
            val probeSize = 1024
            val probeBuffer = ByteArray(probeSize)
            val readProbe = input.read(probeBuffer, 0, probeBuffer.size)
            input.reset()
            val contentStartProbe = if (readProbe > 0) {
                String(probeBuffer, 0, readProbe, Charsets.UTF_8).trim()
            } else {
                ""
            }
            if (contentStartProbe.startsWith("<")) {
                return ErrorResult(XtreamInvalidResponsePayload)
            }
            // ListSerializer needs a top-level JSON array. An empty array "[]" decodes to an empty
            // list and still produces a SuccessResult, so an empty result is not an error.
            val decoded = json.decodeFromStream(ListSerializer(Category.serializer()), input)
            SuccessResult(decoded)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(e.toErrorResult())
        }
    }

    /**
     * Returns every live stream in one response, with action get_live_streams and no category
     * filter parameter.
     */
    suspend fun getLiveStreams(baseUrl: String, credentials: Credentials): ApiResult<List<LiveStream>> {
        return try {
            requestThrottle.acquire()
            val requestUrl = "$baseUrl/player_api.php"
            val request = HttpRequestBuilder().apply {
                url(requestUrl)
                parameter("username", credentials.username)
                parameter("password", credentials.password)
                parameter("action", "get_live_streams")
                method = HttpMethod.Get
            }
            val response = httpClient.request(request)
            if (response.status == HttpStatusCode.r || response.status == HttpStatusCode.s) {
                return ErrorResult(InvalidCredentials)
            }
            if (response.status == HttpStatusCode.t) {
                return ErrorResult(RejectedRequest)
            }
            if (response.status.value in transientErrorCodes) {
                return ErrorResult(RateLimited)
            }
            if (!response.status.isSuccess()) {
                return ErrorResult(HttpError(response.status.value))
            }
            val channel = response.bodyAsChannel()
            val input = BufferedInputStream(channel.toInputStream())
            // Peek at the start of the body: an HTML page instead of JSON is treated as an invalid payload.
            input.mark(1024)
            val probeSize = 1024
            val probeBuffer = ByteArray(probeSize)
            // This is a single read with no retry loop, so on a slow connection the probe may
            // cover only the first few bytes. This is enough as long as they include the first
            // non-blank character.
            val readProbe = input.read(probeBuffer, 0, probeBuffer.size)
            input.reset()
            val contentStartProbe = if (readProbe > 0) {
                String(probeBuffer, 0, readProbe, Charsets.UTF_8).trim()
            } else {
                ""
            }
            if (contentStartProbe.startsWith("<")) {
                return ErrorResult(XtreamInvalidResponsePayload)
            }
            // The body is streamed, but the decoder still builds the whole List<LiveStream> in
            // memory before returning. Streaming only avoids keeping the raw text as well.
            val decoded = json.decodeFromStream(ListSerializer(LiveStream.serializer()), input)
            SuccessResult(decoded)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(e.toErrorResult())
        }
    }

    /**
     * Returns the full series list through action get_series, decoded as a JSON array of Series.
     */
    suspend fun getSeries(baseUrl: String, credentials: Credentials): ApiResult<List<Series>> {
        return try {
            requestThrottle.acquire()
            val requestUrl = "$baseUrl/player_api.php"
            val request = HttpRequestBuilder().apply {
                url(requestUrl)
                parameter("username", credentials.username)
                parameter("password", credentials.password)
                parameter("action", "get_series")
                method = HttpMethod.Get
            }
            val response = httpClient.request(request)
            if (response.status == HttpStatusCode.r || response.status == HttpStatusCode.s) {
                return ErrorResult(InvalidCredentials)
            }
            if (response.status == HttpStatusCode.t) {
                return ErrorResult(RejectedRequest)
            }
            // The rate-limit codes return immediately as RateLimited without a retry, so any retry
            // policy is left to the caller.
            if (response.status.value in transientErrorCodes) {
                return ErrorResult(RateLimited)
            }
            if (!response.status.isSuccess()) {
                return ErrorResult(HttpError(response.status.value))
            }
            val channel = response.bodyAsChannel()
            val input = BufferedInputStream(channel.toInputStream())
            // Peek at the start of the body: an HTML page instead of JSON is treated as an invalid payload.
            input.mark(1024)
            val probeSize = 1024
            val probeBuffer = ByteArray(probeSize)
            val readProbe = input.read(probeBuffer, 0, probeBuffer.size)
            input.reset()
            val contentStartProbe = if (readProbe > 0) {
                String(probeBuffer, 0, readProbe, Charsets.UTF_8).trim()
            } else {
                ""
            }
            if (contentStartProbe.startsWith("<")) {
                return ErrorResult(XtreamInvalidResponsePayload)
            }
            // Each element of the array must match Series; one malformed element fails the whole
            // call rather than being skipped.
            val decoded = json.decodeFromStream(ListSerializer(Series.serializer()), input)
            SuccessResult(decoded)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(e.toErrorResult())
        }
    }

    /**
     * Uses action get_series_categories but decodes into the same Category model as the live and
     * VOD category calls, so all three category lists share one element type.
     */
    suspend fun getSeriesCategories(baseUrl: String, credentials: Credentials): ApiResult<List<Category>> {
        return try {
            requestThrottle.acquire()
            val requestUrl = "$baseUrl/player_api.php"
            val request = HttpRequestBuilder().apply {
                url(requestUrl)
                parameter("username", credentials.username)
                parameter("password", credentials.password)
                parameter("action", "get_series_categories")
                method = HttpMethod.Get
            }
            val response = httpClient.request(request)
            if (response.status == HttpStatusCode.r || response.status == HttpStatusCode.s) {
                return ErrorResult(InvalidCredentials)
            }
            if (response.status == HttpStatusCode.t) {
                return ErrorResult(RejectedRequest)
            }
            if (response.status.value in transientErrorCodes) {
                return ErrorResult(RateLimited)
            }
            if (!response.status.isSuccess()) {
                return ErrorResult(HttpError(response.status.value))
            }
            val channel = response.bodyAsChannel()
            val input = BufferedInputStream(channel.toInputStream())
            // Peek at the start of the body: an HTML page instead of JSON is treated as an invalid payload.
            input.mark(1024)
            val probeSize = 1024
            val probeBuffer = ByteArray(probeSize)
            val readProbe = input.read(probeBuffer, 0, probeBuffer.size)
            input.reset()
            val contentStartProbe = if (readProbe > 0) {
                String(probeBuffer, 0, readProbe, Charsets.UTF_8).trim()
            } else {
                ""
            }
            // Rejecting HTML here yields XtreamInvalidResponsePayload rather than a serialization
            // failure, so callers can tell an HTML page from malformed JSON.
            if (contentStartProbe.startsWith("<")) {
                return ErrorResult(XtreamInvalidResponsePayload)
            }
            val decoded = json.decodeFromStream(ListSerializer(Category.serializer()), input)
            SuccessResult(decoded)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(e.toErrorResult())
        }
    }

    /**
     * Fetches one series by id through action get_series_info. Unlike getSeries, it decodes a
     * single SeriesInfo object rather than a list.
     */
    suspend fun getSeriesInfo(baseUrl: String, credentials: Credentials, seriesId: String): ApiResult<SeriesInfo> {
        return try {
            requestThrottle.acquire()
            val requestUrl = "$baseUrl/player_api.php"
            val request = HttpRequestBuilder().apply {
                url(requestUrl)
                parameter("username", credentials.username)
                parameter("password", credentials.password)
                parameter("action", "get_series_info")
                // seriesId is sent as series_id exactly as given; an id the panel does not know
                // comes back as whatever status or body it chooses.
                parameter("series_id", seriesId)
                method = HttpMethod.Get
            }
            val response = httpClient.request(request)
            if (response.status == HttpStatusCode.r || response.status == HttpStatusCode.s) {
                return ErrorResult(InvalidCredentials)
            }
            if (response.status == HttpStatusCode.t) {
                return ErrorResult(RejectedRequest)
            }
            if (response.status.value in transientErrorCodes) {
                return ErrorResult(RateLimited)
            }
            if (!response.status.isSuccess()) {
                return ErrorResult(HttpError(response.status.value))
            }
            val channel = response.bodyAsChannel()
            val input = BufferedInputStream(channel.toInputStream())
            // Peek at the start of the body: an HTML page instead of JSON is treated as an invalid payload.
            input.mark(1024)
            val probeSize = 1024
            val probeBuffer = ByteArray(probeSize)
            val readProbe = input.read(probeBuffer, 0, probeBuffer.size)
            input.reset()
            val contentStartProbe = if (readProbe > 0) {
                String(probeBuffer, 0, readProbe, Charsets.UTF_8).trim()
            } else {
                ""
            }
            if (contentStartProbe.startsWith("<")) {
                return ErrorResult(XtreamInvalidResponsePayload)
            }
            // A single top-level object is expected, so a panel that answers an unknown series
            // with an empty array fails decoding here and becomes an ErrorResult.
            val decoded = json.decodeFromStream(SeriesInfo.serializer(), input)
            SuccessResult(decoded)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(e.toErrorResult())
        }
    }

    /**
     * Requests action get_short_epg for one stream id and decodes into EpgListings, like
     * getSimpleDataTable, which differs only in its action value.
     */
    suspend fun getShortEpg(baseUrl: String, credentials: Credentials, streamId: String): ApiResult<EpgListings> {
        return try {
            requestThrottle.acquire()
            val requestUrl = "$baseUrl/player_api.php"
            val request = HttpRequestBuilder().apply {
                url(requestUrl)
                parameter("username", credentials.username)
                parameter("password", credentials.password)
                parameter("action", "get_short_epg")
                // Sent under the same stream_id parameter name as getSimpleDataTable, so one
                // stream id serves for both listing calls.
                parameter("stream_id", streamId)
                method = HttpMethod.Get
            }
            val response = httpClient.request(request)
            if (response.status == HttpStatusCode.r || response.status == HttpStatusCode.s) {
                return ErrorResult(InvalidCredentials)
            }
            if (response.status == HttpStatusCode.t) {
                return ErrorResult(RejectedRequest)
            }
            if (response.status.value in transientErrorCodes) {
                return ErrorResult(RateLimited)
            }
            if (!response.status.isSuccess()) {
                return ErrorResult(HttpError(response.status.value))
            }
            val channel = response.bodyAsChannel()
            val input = BufferedInputStream(channel.toInputStream())
            // Peek at the start of the body: an HTML page instead of JSON is treated as an invalid payload.
            input.mark(1024)
            val probeSize = 1024
            val probeBuffer = ByteArray(probeSize)
            val readProbe = input.read(probeBuffer, 0, probeBuffer.size)
            input.reset()
            val contentStartProbe = if (readProbe > 0) {
                String(probeBuffer, 0, readProbe, Charsets.UTF_8).trim()
            } else {
                ""
            }
            if (contentStartProbe.startsWith("<")) {
                return ErrorResult(XtreamInvalidResponsePayload)
            }
            // Only the fields EpgListings declares are kept; any others in the listing are dropped
            // by ignoreUnknownKeys.
            val decoded = json.decodeFromStream(EpgListings.serializer(), input)
            SuccessResult(decoded)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(e.toErrorResult())
        }
    }

    /**
     * Fetches VOD categories with action get_vod_categories and decodes them into a list of the
     * shared Category model.
     */
    suspend fun getVodCategories(baseUrl: String, credentials: Credentials): ApiResult<List<Category>> {
        return try {
            requestThrottle.acquire()
            val requestUrl = "$baseUrl/player_api.php"
            val request = HttpRequestBuilder().apply {
                url(requestUrl)
                parameter("username", credentials.username)
                parameter("password", credentials.password)
                parameter("action", "get_vod_categories")
                method = HttpMethod.Get
            }
            val response = httpClient.request(request)
            if (response.status == HttpStatusCode.r || response.status == HttpStatusCode.s) {
                return ErrorResult(InvalidCredentials)
            }
            if (response.status == HttpStatusCode.t) {
                return ErrorResult(RejectedRequest)
            }
            if (response.status.value in transientErrorCodes) {
                return ErrorResult(RateLimited)
            }
            if (!response.status.isSuccess()) {
                return ErrorResult(HttpError(response.status.value))
            }
            val channel = response.bodyAsChannel()
            val input = BufferedInputStream(channel.toInputStream())
            // Peek at the start of the body: an HTML page instead of JSON is treated as an invalid payload.
            input.mark(1024)
            val probeSize = 1024
            val probeBuffer = ByteArray(probeSize)
            val readProbe = input.read(probeBuffer, 0, probeBuffer.size)
            input.reset()
            val contentStartProbe = if (readProbe > 0) {
                String(probeBuffer, 0, readProbe, Charsets.UTF_8).trim()
            } else {
                ""
            }
            if (contentStartProbe.startsWith("<")) {
                return ErrorResult(XtreamInvalidResponsePayload)
            }
            val decoded = json.decodeFromStream(ListSerializer(Category.serializer()), input)
            SuccessResult(decoded)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Reached, for example, when the connection fails before any status arrives, because
            // the status mapping above never runs in that case.
            ErrorResult(e.toErrorResult())
        }
    }

    /**
     * Fetches details for one VOD item through action get_vod_info and decodes a single VodInfo
     * object.
     */
    suspend fun getVodInfo(baseUrl: String, credentials: Credentials, vodId: String): ApiResult<VodInfo> {
        return try {
            requestThrottle.acquire()
            val requestUrl = "$baseUrl/player_api.php"
            val request = HttpRequestBuilder().apply {
                url(requestUrl)
                parameter("username", credentials.username)
                parameter("password", credentials.password)
                parameter("action", "get_vod_info")
                // The id goes out as vod_id, a different parameter name from the series_id and
                // stream_id used by the other detail calls.
                parameter("vod_id", vodId)
                method = HttpMethod.Get
            }
            val response = httpClient.request(request)
            if (response.status == HttpStatusCode.r || response.status == HttpStatusCode.s) {
                return ErrorResult(InvalidCredentials)
            }
            if (response.status == HttpStatusCode.t) {
                return ErrorResult(RejectedRequest)
            }
            if (response.status.value in transientErrorCodes) {
                return ErrorResult(RateLimited)
            }
            if (!response.status.isSuccess()) {
                return ErrorResult(HttpError(response.status.value))
            }
            val channel = response.bodyAsChannel()
            val input = BufferedInputStream(channel.toInputStream())
            // Peek at the start of the body: an HTML page instead of JSON is treated as an invalid payload.
            input.mark(1024)
            val probeSize = 1024
            val probeBuffer = ByteArray(probeSize)
            val readProbe = input.read(probeBuffer, 0, probeBuffer.size)
            input.reset()
            val contentStartProbe = if (readProbe > 0) {
                String(probeBuffer, 0, readProbe, Charsets.UTF_8).trim()
            } else {
                ""
            }
            if (contentStartProbe.startsWith("<")) {
                return ErrorResult(XtreamInvalidResponsePayload)
            }
            // A VodInfo that fails to decode is not retried or partly returned; the whole call
            // becomes an ErrorResult.
            val decoded = json.decodeFromStream(VodInfo.serializer(), input)
            SuccessResult(decoded)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(e.toErrorResult())
        }
    }

    /**
     * Returns every VOD stream through action get_vod_streams, decoded as a JSON array of
     * VodStream.
     */
    suspend fun getVodStreams(baseUrl: String, credentials: Credentials): ApiResult<List<VodStream>> {
        return try {
            requestThrottle.acquire()
            val requestUrl = "$baseUrl/player_api.php"
            val request = HttpRequestBuilder().apply {
                url(requestUrl)
                parameter("username", credentials.username)
                parameter("password", credentials.password)
                parameter("action", "get_vod_streams")
                method = HttpMethod.Get
            }
            val response = httpClient.request(request)
            if (response.status == HttpStatusCode.r || response.status == HttpStatusCode.s) {
                return ErrorResult(InvalidCredentials)
            }
            if (response.status == HttpStatusCode.t) {
                return ErrorResult(RejectedRequest)
            }
            if (response.status.value in transientErrorCodes) {
                return ErrorResult(RateLimited)
            }
            if (!response.status.isSuccess()) {
                return ErrorResult(HttpError(response.status.value))
            }
            val channel = response.bodyAsChannel()
            val input = BufferedInputStream(channel.toInputStream())
            // Peek at the start of the body: an HTML page instead of JSON is treated as an invalid payload.
            input.mark(1024)
            val probeSize = 1024
            val probeBuffer = ByteArray(probeSize)
            val readProbe = input.read(probeBuffer, 0, probeBuffer.size)
            input.reset()
            val contentStartProbe = if (readProbe > 0) {
                String(probeBuffer, 0, readProbe, Charsets.UTF_8).trim()
            } else {
                ""
            }
            // The check runs after the status checks, so an HTML page served with a 2xx status is
            // still rejected before decoding.
            if (contentStartProbe.startsWith("<")) {
                return ErrorResult(XtreamInvalidResponsePayload)
            }
            val decoded = json.decodeFromStream(ListSerializer(VodStream.serializer()), input)
            SuccessResult(decoded)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(e.toErrorResult())
        }
    }

    /**
     * Holds the configuration shared by all client instances, built once rather than per instance
     * or per call.
     */
    companion object {
        /**
         * Only ignoreUnknownKeys is changed from the Json defaults, so other default rules, such
         * as treating unquoted strings as errors, still apply to every response.
         */
        private val defaultJson = Json { ignoreUnknownKeys = true }

        // Status codes reported as rate limiting by the panel.
        private val transientErrorCodes = setOf(429, 460, 461, 462, 463, 469)
    }
}
