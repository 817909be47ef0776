package dev.zalvolio.tv

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.MediaPlayerHolder
import unnamed.StateCell
import unnamed.playbackStartJob

/** The preview's timed start: with no time before the start, the early arm is skipped and the volume applied. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaybackStartJobTest {
    @Test
    fun noPrepareTimeSkipsTheEarlyArm() = runBlocking {
        val steps = mutableListOf<String>()
        val volume = mutableStateOf(0f)
        playbackStartJob(700L, 0L, StateCell(0.4f), MediaPlayerHolder(),
            mutableStateOf({ steps += "prepare" }), mutableStateOf({ steps += "arm" }), volume,
            mutableStateOf({ steps += "start" }), mutableStateOf({ steps += "after" }))
        assertEquals(listOf("prepare", "start", "after"), steps)
        assertEquals(0.4f, volume.value)
    }
}
