package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout

/**
 * The HttpClient the app's clients share, for the Koin graph to bind: Ktor on OkHttp with the
 * plugins whose bodies the first commit carries in TaskHandler: Ktor's defaults (response
 * validation without expectSuccess, the clients map statuses themselves; plain text; the request
 * lifecycle) and HttpTimeout, here for connecting and for a stalled socket only, since a large
 * catalogue may take long to arrive.
 */
fun createHttpClient(): HttpClient = HttpClient(OkHttp) {
    install(HttpTimeout) {
        connectTimeoutMillis = 15_000L
        socketTimeoutMillis = 30_000L
    }
}
