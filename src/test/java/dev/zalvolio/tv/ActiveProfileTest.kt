/*
 * Checks that SessionSource keeps the active profile id outside any one instance. Each step builds
 * a fresh SessionSource, so a read can only see what an earlier instance stored, and selecting
 * null must leave no id behind.
 */
package dev.zalvolio.tv

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.SessionSource

/** The active profile survives a restart (a new SessionSource), and selecting none removes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActiveProfileTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun selectionKeptAcrossRestartAndCleared() = runBlocking {
        SessionSource(app).select(7L)
        // A new instance reads back 7, as a restarted app would.
        assertEquals(7L, SessionSource(app).activeProfileId.first())

        SessionSource(app).select(null)
        assertNull(SessionSource(app).activeProfileId.first())
    }
}
