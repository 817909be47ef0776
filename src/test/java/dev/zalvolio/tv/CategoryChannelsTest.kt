/*
 * Checks CategoryChannelsCollector's hide switch over the demo catalogue. The test reads one
 * channel's category index, group title and kind straight from the channels table, marks that
 * category hidden for VOD or live as read, and collects the rows with the switch off and then on.
 * With it on, the result must equal the unhidden list minus that category's channels, in the same
 * order.
 */
package dev.zalvolio.tv

import dev.zalvolio.stubs.DeviceKeyStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.CategoryOverride
import unnamed.ChannelWithFavorite
import unnamed.CategoryChannelsCollector
import unnamed.transactionSuspend

/** CategoryChannelsCollector: the channels under a category index, without those of a category the profile hides when asked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategoryChannelsTest {
    private val world = CatalogueFixture(RuntimeEnvironment.getApplication().also { DeviceKeyStore.install() })

    @After
    fun close() = world.close()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun hiddenCategoryIsLeftOutOnlyWhenAsked() = runBlocking {
        val source = world.addDemo()
        // Reads one categorised channel inside a transaction. Its three columns become the index
        // the collector asks for and the title and kind of the override.
        val (index, title, kind) = transactionSuspend(world.db, true, false) { connection ->
            connection.prepare("SELECT categoryIndex, groupTitle, kind FROM channels WHERE categoryIndex IS NOT NULL LIMIT 1").use {
                it.step()
                Triple(it.getLong(0), it.getText(1), it.getText(2))
            }
        }
        world.db.getCategoryOverridesDao().upsert(CategoryOverride(0, kind, title, null, true, null))
        // Runs the collector as a transformLatest step on a one-value flow whose value is hide,
        // and takes its first emission.
        suspend fun rows(hide: Boolean) = flowOf(hide).transformLatest(
            CategoryChannelsCollector(null, world.media, source, index, 0L) as suspend FlowCollector<Any?>.(Any?) -> Unit).first()
            as List<ChannelWithFavorite>
        // Checking that the category has rows while shown keeps the equality below from passing on
        // an empty category.
        assertTrue(rows(false).any { it.channel.groupTitle == title })
        assertEquals(rows(false).filter { it.channel.groupTitle != title }, rows(true))
    }
}
