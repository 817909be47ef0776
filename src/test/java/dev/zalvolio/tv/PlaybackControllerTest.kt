/*
 * Plays files served by a local Xtream panel server through a PlaybackController and watches its
 * published PlayerState. Video decoders are registered before the controller is built. Each test
 * starts media through play, and runUntil pumps the main looper until the state meets a condition.
 * The controller is released and the server stopped after each test. The cases are a live
 * transport stream that plays and pauses, a film with a provider subtitle that is switched off and
 * then sought, and a missing file that ends in a classified error after retries.
 */
package dev.zalvolio.tv

import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.C
import androidx.media3.common.text.Cue
import dev.zalvolio.stubs.XtreamPanelServer
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.HttpClient
import unnamed.MediaItem
import unnamed.PlaybackController
import unnamed.PlaybackErrorKind
import unnamed.PlayerState
import unnamed.PlayerStatus
import unnamed.SubtitleSource
import unnamed.SubtitleTrack
import unnamed.TaskScope

/**
 * The player core as the app joins it: PlaybackController builds the real ExoPlayer (OkHttp data
 * source, the app's extractors) and PlayerEventHandler publishes its state, against the stand-in
 * panel's stream files. Robolectric's decoders pass video through undecoded (DeviceCodecs), so the
 * tests see formats, readiness, position, seeks and errors, not pictures.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaybackControllerTest {
    private val panel = XtreamPanelServer.start()
    /**
     * TaskScope on the main dispatcher, so the controller's work posted there runs only while the
     * test idles the main looper.
     */
    private val scope = object : TaskScope, CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {}
    private val controller: PlaybackController

    init {
        // Runs before the controller is constructed.
        DeviceCodecs.register()
        controller = PlaybackController(RuntimeEnvironment.getApplication(), scope, HttpClient())
    }

    @After
    fun stop() {
        controller.release()
        panel.stop()
    }

    /**
     * First publishes a PlayerState holding this item, then gives the player the item built from
     * it (with null as the second argument) and calls restart().
     */
    private fun play(path: String, live: Boolean, subtitles: List<SubtitleTrack> = emptyList()) {
        val media = MediaItem(url = panel.baseUrl() + path, isLive = live, subtitles = subtitles)
        controller.stateFlow.value = PlayerState(media = media)
        controller.exoPlayer.setMediaItem(PlaybackController.buildMediaItem(media, null))
        controller.restart()
    }

    /**
     * Polls the controller's state, advancing the looper 50 ms and sleeping 5 ms per round. After
     * 20 s of wall-clock time it fails with the stuck state.
     */
    private fun runUntil(condition: (PlayerState) -> Boolean): PlayerState {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition(controller.stateFlow.value)) {
            assertTrue("player stuck at ${controller.stateFlow.value}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        return controller.stateFlow.value
    }

    @Test
    fun liveTransportStreamPlaysAndPauses() {
        play("/live/demo/demo/1.ts", live = true)
        val ready = runUntil { it.status == PlayerStatus.PLAYING }
        // The live stream still reports a duration over 3 s but is not seekable.
        assertTrue(ready.duration > 3000)
        assertFalse(ready.seekable)
        assertEquals(1, ready.audioTracks.size)
        val video = controller.exoPlayer.videoFormat!!
        // MPEG-TS container carrying H.264 video at 160×90.
        assertEquals(listOf("video/mp2t", "video/avc", 160, 90), listOf(video.containerMimeType, video.sampleMimeType, video.width, video.height))
        val start = controller.exoPlayer.currentPosition
        runUntil { controller.exoPlayer.currentPosition > start + 500 }

        controller.exoPlayer.pause()
        runUntil { it.status == PlayerStatus.PAUSED }
        // The playback thread takes the pause a moment later; from then on the position stays.
        runUntil {
            // Reads the position, idles 500 ms of looper time and reads it again. The outer loop
            // repeats until two reads match.
            val paused = controller.exoPlayer.currentPosition
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            paused == controller.exoPlayer.currentPosition
        }
        assertEquals(PlayerStatus.PAUSED, controller.stateFlow.value.status)
        // Position stays within the first 3 s.
        assertTrue(controller.exoPlayer.currentPosition < 3000)
    }

    @Test
    fun programStreamFilmPlaysThroughTheAppsExtractorWithProviderSubtitlesAndSeeks() {
        val english = SubtitleTrack(
            panel.baseUrl() + "/files/subtitles/the-glass-harbor.en.srt", "English", "application/x-subrip", "en",
            SubtitleSource.PROVIDER, true,
        )
        play("/movie/demo/demo/102.mpg", live = false, subtitles = listOf(english))
        val ready = runUntil { it.status == PlayerStatus.PLAYING && it.textTracks.isNotEmpty() }
        assertEquals(listOf("English" to true), ready.textTracks.map { it.label to it.selected })
        assertTrue(ready.seekable)
        // Duration 3580 ms, allowing 100 ms either way.
        assertEquals(3580.0, ready.duration.toDouble(), 100.0)
        assertEquals("video/mp2p", controller.exoPlayer.videoFormat!!.containerMimeType)
        assertTrue(controller.lastPositionMs.get() > 30_000)

        runUntil { controller.tracks.isNotEmpty() }
        // tracks holds the current cues. The first cue's text is the subtitle file's first line.
        assertEquals("The ferry leaves at nine.", (controller.tracks[0] as Cue).text.toString())

        // Passing null with TRACK_TYPE_TEXT deselects text. The state then lists no selected text
        // track.
        controller.selectTrack(null, C.TRACK_TYPE_TEXT)
        runUntil { it.textTracks.none { track -> track.selected } }
        controller.seekTo(2500)
        // Seeking to 2500 ms must land between 2 and 3 s, with playback carrying on.
        runUntil { controller.exoPlayer.currentPosition in 2000..3000 && it.status == PlayerStatus.PLAYING }
    }

    @Test
    fun missingStreamIsClassifiedAfterRetriesWithBackOff() {
        val started = SystemClock.uptimeMillis()
        // The panel answers this path with HTTP 404.
        play("/movie/demo/demo/103.mp4", live = false)
        val failed = runUntil { it.status == PlayerStatus.ERROR }
        assertEquals(PlaybackErrorKind.SOURCE_GONE, failed.error)
        assertEquals("ERROR_CODE_IO_BAD_HTTP_STATUS", failed.errorMessage)
        assertEquals(404, controller.currentMedia.httpStatus)
        // Two retries with back-off take at least 6 s on SystemClock. Under Robolectric that clock
        // is moved by the looper idling, not by wall time.
        assertEquals(2, failed.retryCount)
        assertTrue(SystemClock.uptimeMillis() - started >= 6000)
    }
}
