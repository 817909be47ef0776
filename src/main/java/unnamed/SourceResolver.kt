/*
 * Resolves account status by picking the first transport whose kind matches the URL scheme of the
 * request. It then opens the URL and reads the body on the IO dispatcher. A missing transport and
 * a non-success result are both returned as a PayloadFailure.
 */
package unnamed

import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SourceResolver(
    private val transports: List<TransportSource>,
) : ContentRepository, PlaylistRepository {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun resolveAccountStatus(request: HandlerRequest): HandlerPayload {
        // Kind 0 handles web locations, every other kind handles local ones.
        val transport = transports.firstOrNull {
            val location = request.url.trim().lowercase(Locale.ROOT)
            when (it.kind) {
                0 -> location.startsWith("http://") || location.startsWith("https://")
                else -> location.startsWith("content://") || location.startsWith("file://")
            }
        }
            ?: return PayloadFailure(
                SourceException("No transport for the given location")
            )

        return when (val d = transport.open(request.url) { body ->
            withContext(dispatcher) { request.read(body) }
        }) {
            is SuccessResult -> d.value
            else -> PayloadFailure((d as TransportFailure).error)
        }
    }
}
