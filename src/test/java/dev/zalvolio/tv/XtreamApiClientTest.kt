package dev.zalvolio.tv

import dev.zalvolio.stubs.XtreamPanelServer
import java.net.ServerSocket
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ApiFailure
import unnamed.ApiResult
import unnamed.ApiSuccess
import unnamed.Credentials
import unnamed.NetworkError
import unnamed.RateLimited
import unnamed.RejectedRequest
import unnamed.XtreamApiClient
import unnamed.XtreamInvalidResponsePayload
import unnamed.createHttpClient

/** XtreamApiClient against the stand-in panel: every action, then the failures it maps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class XtreamApiClientTest {
    private val panel = XtreamPanelServer.start()
    private val url = panel.baseUrl()
    private val client = XtreamApiClient(createHttpClient())
    private val demo = Credentials("demo", "demo")

    @After
    fun stop() = panel.stop()

    private fun <T> value(result: ApiResult<T>): T = (result as ApiSuccess<T>).value

    @Test
    fun everyActionDecodesThePanelsAnswer() = runBlocking {
        val account = value(client.getAccountInfo(url, demo)).userInfo
        assertEquals(true, account.auth)
        assertEquals(listOf("m3u8", "ts"), account.allowedOutputFormats)
        assertEquals(2, account.maxConnections)
        assertTrue(account.expiryMillis!! > System.currentTimeMillis())

        assertEquals(listOf("1", "2", "3"), value(client.getLiveCategories(url, demo)).map { it.id })
        val channel = value(client.getLiveStreams(url, demo)).first()
        assertEquals(listOf("1", "Harbor News 24", "1"), listOf(channel.streamId, channel.name, channel.categoryId))
        assertEquals(3, value(client.getVodCategories(url, demo)).size)
        assertEquals("101", value(client.getVodStreams(url, demo)).first().streamId)
        assertEquals(2, value(client.getSeriesCategories(url, demo)).size)
        assertEquals(listOf("201", "202"), value(client.getSeries(url, demo)).map { it.seriesId })

        val series = value(client.getSeriesInfo(url, demo, "201"))
        assertEquals(listOf(1, 2), series.seasons.map { it.seasonNumber })
        assertEquals(listOf(3, 2), listOf(series.episodes["1"]!!.size, series.episodes["2"]!!.size))
        assertEquals("Lantern Street", series.info.name)
        val film = value(client.getVodInfo(url, demo, "101"))
        assertEquals(listOf("en", "fr"), film.info.subtitles.map { it.language })

        val shortEpg = value(client.getShortEpg(url, demo, "1")).listings
        val programme = shortEpg.first()
        assertTrue(programme.end > System.currentTimeMillis() / 1000 && programme.end > programme.start)
        assertTrue(String(Base64.getDecoder().decode(programme.title)).isNotBlank())
        assertTrue(value(client.getSimpleDataTable(url, demo, "1")).listings.size > shortEpg.size)
    }

    @Test
    fun failuresMapToTheirKinds() = runBlocking {
        // A wrong password is answered with auth 0, which the repository reads as invalid credentials.
        assertEquals(false, value(client.getAccountInfo(url, Credentials("demo", "wrong"))).userInfo.auth)
        assertEquals(ApiFailure(RateLimited), client.getLiveStreams(url, Credentials("busy", "busy")))
        assertEquals(ApiFailure(XtreamInvalidResponsePayload), client.getAccountInfo(url, Credentials("broken", "broken")))
        assertEquals(ApiFailure(RejectedRequest), client.getAccountInfo("$url/elsewhere", demo))
        val closedPort = ServerSocket(0).use { it.localPort }
        assertEquals(ApiFailure(NetworkError), client.getAccountInfo("http://127.0.0.1:$closedPort", demo))
    }
}
