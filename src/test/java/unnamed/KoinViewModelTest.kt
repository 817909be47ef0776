/*
 * Composes three calls that each yield a Section, for the keys tv-LIVE, tv-LIVE and tv-MOVIE,
 * inside a Robolectric activity. The test checks that a repeated key gives back the same instance
 * and a new key gives a new one built from its key.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Reflection
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.ParametersHolder
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * koinViewModel as the catalogue resolves its view models (owner from the view tree, key, Koin
 * parameters): one view model per key in the activity's store, made by Koin with the parameters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KoinViewModelTest {
    class Section(val kind: Any?) : ViewModel()

    @Test
    fun sameKeyGivesTheSameViewModelAndAnotherKeyANewOne() {
        val koin = KoinBuilder()
        /**
         * A Koin factory builds a new Section on every request, so the same instance for the
         * repeated key must come from a store, not from Koin.
         */
        koin.application.modules(module { factory { p: ParametersHolder -> Section(p.get<Any>()) } })
        GlobalKoin.koin = koin.koin
        try {
            val activity = Robolectric.buildActivity(BaseComposeActivity::class.java).setup().get()
            val got = ArrayList<Section>()
            val host = ComposeHostView(activity)
            host.setContent(ComposableLambda(3, { c: Any?, _: Any? ->
                val composer = c as sk1
                for (key in listOf("tv-LIVE", "tv-LIVE", "tv-MOVIE")) {
                    val owner = qi2.a(composer)!!
                    got += wx4.s0(Reflection.getOrCreateKotlinClass(Section::class.java), (owner as ne0).c(), key, lm2.r(owner), s82.a(composer),
                        CapturedValueLambda(20, key)) as Section
                }
            }, true))
            activity.setContentView(host)
            shadowOf(Looper.getMainLooper()).idle()
            assertSame(got[0], got[1])
            assertNotSame(got[0], got[2])
            // assertSame holds for a string because both "tv-MOVIE" literals are interned, and
            // that very object is stored in kind.
            assertSame("tv-MOVIE", got[2].kind)
        } finally {
            koin.application.close()
            GlobalKoin.koin = null
        }
    }
}
