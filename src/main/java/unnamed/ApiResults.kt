package unnamed

import java.io.IOException
import java.nio.channels.UnresolvedAddressException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A request's result: XtreamApiClient returns it (as SuccessResult / ErrorResult), XtreamRepository
 * matches it (as ApiSuccess / ApiFailure), and TmdbRepository's requests give a body or a failure.
 */
sealed interface ApiResult<out T>

data class ApiSuccess<out T>(val value: T) : ApiResult<T>, ResultType<T>

data class ApiFailure(val error: SourceError) : ApiResult<Nothing> {
    /** TmdbRepository's name for its failures, which are ErrorInfo. */
    val info: ErrorInfo get() = error as ErrorInfo
}

typealias SuccessResult<T> = ApiSuccess<T>

/** TmdbRepository's successful request: the body as text. */
typealias ApiBody = ApiSuccess<String>

val ApiBody.json: String get() = value

/**
 * A failure's kind as a transport or source reports it. It is a Throwable because the source
 * repository hands it to ErrorResult, which holds a cause.
 */
abstract class ErrorType(message: String? = null) : Exception(message)

/** Why a request to a source failed; XtreamApiClient names some kinds otherwise (the aliases below). */
sealed class SourceError(message: String? = null) : ErrorType(message)

data object InvalidCredentialsError : SourceError()

data object NotFoundError : SourceError()

data object RateLimitedError : SourceError()

data class HttpStatusError(val code: Int) : SourceError()

data object InvalidServerError : SourceError()

data object NetworkError : SourceError()

class SourceException(message: String) : SourceError(message)

/** The account is banned or disabled. */
data object AccountDisabledError : SourceError()

data object AccountExpiredError : SourceError()

/** The source gave no channel, film or series at all. */
data object NoChannelsError : SourceError()

/** The channel's source offers no details for it. */
data object UnsupportedError : SourceError()

/** No stored source has the channel's source id. */
data object SourceNotFound : SourceError()

/** 401 or 403 from the panel. */
typealias InvalidCredentials = InvalidCredentialsError

/** 404 from the panel. */
typealias RejectedRequest = NotFoundError

typealias RateLimited = RateLimitedError

typealias HttpError = HttpStatusError

/** An HTML page where the panel's JSON was expected. */
typealias XtreamInvalidResponsePayload = InvalidServerError

/**
 * The client's name for the mapping SharedMarker.asErrorResult (SharedHelpers.kt) writes: a timeout
 * or other I/O failure is a network error, a body that does not decode (kotlinx.serialization's
 * exceptions are IllegalArgumentExceptions) an invalid server, anything else a SourceException
 * named after the exception.
 */
fun Exception.toErrorResult(): SourceError = when (this) {
    is IOException, is UnresolvedAddressException -> NetworkError
    is IllegalArgumentException -> InvalidServerError
    else -> SourceException(javaClass.simpleName)
}

/** An Xtream account's user name and password. */
data class Credentials(val username: String, val password: String)

/** Paces one XtreamApiClient's requests: each starts at least 200 ms after the one before. */
class RequestThrottle {
    private val lock = Mutex()
    private var nextStart = 0L

    suspend fun acquire() = lock.withLock {
        val wait = nextStart - System.currentTimeMillis()
        if (wait > 0) delay(wait)
        nextStart = System.currentTimeMillis() + 200L
    }
}
