/*
 * Opens a live channel's guide row in a compose host on a TV-sized configuration. It checks that
 * the programme on now is focused and that BACK closes the row. The row is composed only while
 * open.value is true. Its load callback launches guide.load on an IO scope owned by the test. Its
 * dismiss callback sets open.value to false, which drops the row on the next recomposition. The
 * texts and focusedTexts helpers read the screen, and until pumps the main looper until the screen
 * text meets a condition.
 */
package dev.zalvolio.tv

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dev.zalvolio.stubs.DeviceKeyStore
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BaseComposeActivity
import unnamed.ChannelKind
import unnamed.ComposableLambda
import unnamed.ComposeHostView
import unnamed.ProgrammeRepository
import unnamed.TvGuideComponents
import unnamed.UiComposer
import unnamed.ox2

/**
 * The guide of a live channel as the root opens it: its programmes loaded from the stand-in panel,
 * the one on now focused and shown in the header with the badge, BACK closing it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class GuideRowTest {
    /**
     * DeviceKeyStore is installed while the application is fetched, before the fixture below uses
     * it.
     */
    private val app = RuntimeEnvironment.getApplication().also { DeviceKeyStore.install() }
    private val world = CatalogueFixture(app)
    private val db = world.db
    private val media = world.media
    private val guide = ProgrammeRepository(media, db.getProgrammesDao())
    /**
     * With a SupervisorJob, one failing load does not cancel the other children. The scope is
     * cancelled in close() before the fixture closes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val sourceId = world.addDemo()

    @After
    fun close() {
        scope.cancel()
        world.close()
    }

    /**
     * Flattens the view tree into its texts and prefixes ">" to the text of a focused TextView.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf((if (v.isFocused) ">" else "") + v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * At the first focused view it returns every text beneath it without the ">" marker and stops
     * descending. Otherwise it searches the children in order.
     */
    private fun focusedTexts(v: View): List<String> = when {
        v.isFocused -> texts(v).map { it.removePrefix(">") }
        v is ViewGroup -> (0 until v.childCount).flatMap { focusedTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls the screen texts, advancing the looper 50 ms and sleeping 5 ms per round. After 20 s
     * it fails, naming what was awaited and showing the texts seen.
     */
    private fun ComposeHostView.until(what: String, condition: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition(texts(this))) {
            assertTrue("$what: ${texts(this)}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        return texts(this)
    }

    @Test
    fun theProgrammeOnNowIsFocusedAndBackClosesTheGuide() {
        val channel = runBlocking { media.observeChannels(sourceId, ChannelKind.LIVE).first().first { it.entity.name == "Harbor News 24" } }
        val activity = Robolectric.buildActivity(BaseComposeActivity::class.java).setup().get()
        val open = ox2.n(true)
        // Only launches the load and returns Unit, so the composable never waits on the database.
        val onLoad: () -> Any? = { scope.launch { guide.load(channel) }; Unit }
        val onDismiss: () -> Any? = { open.value = false; Unit }
        val programmes = guide.programmes(channel)
        val host = ComposeHostView(activity)
        host.setContent(ComposableLambda(7, { c: Any?, _: Any? ->
            if (open.value as Boolean) TvGuideComponents.ChannelRow(channel, programmes, onLoad, onDismiss, c as UiComposer, 0)
        }, true))
        activity.setContentView(host)

        val shown = host.until("the on-now badge") { "On now" in it }
        assertTrue(shown.toString(), "Harbor News 24" in shown)
        val focused = focusedTexts(host)
        // The focused cell (start, title) is the programme the header shows after the badge.
        assertTrue("$focused $shown", focused.size == 2 && focused[1] == shown[shown.indexOf("On now") + 1])

        // A full BACK press, down then up, dispatched straight to the host view.
        host.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        host.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // The channel name disappears once the dismiss callback has closed the row.
        host.until("the guide closed") { "Harbor News 24" !in it }
    }
}
