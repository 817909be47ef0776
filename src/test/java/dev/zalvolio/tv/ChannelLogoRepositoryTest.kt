/*
 * Starts a local iptv-org server and points the repository at it through the zalvolio.iptv_org_api
 * system property. It fetches the channel data once and checks that a channel's logo URL is found
 * under its id and under its other names, while a channel whose only logo URL is blank gets no
 * entry.
 */
package dev.zalvolio.tv

import dev.zalvolio.stubs.IptvOrgServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ChannelLogoRepository
import unnamed.createHttpClient

/** ChannelLogoRepository against the stand-in iptv-org API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChannelLogoRepositoryTest {
    @Test
    fun channelsGetTheirLogoUnderTheirIdAndNames() = runBlocking {
        val iptvOrg = IptvOrgServer.start()
        System.setProperty("zalvolio.iptv_org_api", iptvOrg.baseUrl() + "/api/")
        val logos = try {
            // The !! turns a null result into a test failure, and associate keeps the last logo
            // URL when two entries share a key.
            ChannelLogoRepository(createHttpClient()).fetchChannelData()!!.associate { it.key to it.logoUrl }
        } finally {
            iptvOrg.stop()
        }
        // The expected URLs are built from the server's own base URL, so they hold whatever
        // address the server was started on.
        val base = iptvOrg.baseUrl() + "/logos/"
        assertEquals(base + "harbor-news-24.png", logos["harbornews24.us"])
        assertEquals(base + "summit-sports-own.png", logos["summitsports"])
        assertEquals(base + "channel-nine-world.png", logos["c9w"])
        assertEquals(base + "puddle-jump-kids.png", logos["puddlejump"])
        // Its only logo has a blank URL.
        assertFalse("lighthouseradio.ie" in logos)
    }
}
