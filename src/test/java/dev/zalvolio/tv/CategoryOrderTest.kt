/*
 * Tests that moving a category in the editor stores an order for every category of the kind. The
 * model lists three VOD categories; Kids starts with an override, and ItemListTransform moves Kids
 * to the front. The stored overrides are then read back by userOrder and flattened to text, one
 * row per category.
 */
package dev.zalvolio.tv

import androidx.room.Room
import dev.zalvolio.core.database.ZalvolioDatabase
import dev.zalvolio.source.xtream.dto.CategoryDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ActiveProfileStore
import unnamed.CategoryEditorModel
import unnamed.CategoryEntries
import unnamed.CategoryOverride
import unnamed.CategoryStore
import unnamed.ContentType
import unnamed.EventDispatcher
import unnamed.ItemListTransform
import unnamed.ProfileRepository
import unnamed.TransactionRunner
import unnamed.transactionSuspend

/** ItemListTransform's case 1: a category moved in the editor, every category's order stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategoryOrderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, ZalvolioDatabase::class.java).build()
    private val profiles = ProfileRepository(db.getProfilesDao(), ActiveProfileStore(app),
        EventDispatcher(db.getFeedRowsDao(), db.getTitleOpinionsDao(), emptyList()), TransactionRunner(db))
    /**
     * An editor model backed by CategoryStore over the in-memory database, fixed to VOD and to
     * News, Sport and Kids in that order.
     */
    private val model = object : CategoryEditorModel {
        override val contentRepository = CategoryStore(db, profiles)
        override val typeState = MutableStateFlow(ContentType.VOD)
        override val categoryState = CategoryEntries(MutableStateFlow(listOf(CategoryDto(3, "1", "News"), CategoryDto(3, "2", "Sport"), CategoryDto(3, "3", "Kids"))))
    }

    @After
    fun close() = db.close()

    @Test
    fun movedCategoryComesFirstAndKeepsItsHiding() {
        val rows = runBlocking {
            // Kids starts with custom name Children and the hidden flag set; the move must keep
            // both.
            db.getCategoryOverridesDao().upsert(CategoryOverride(0, "VOD", "Kids", "Children", true, null))
            // Moves Kids, third in the list, to position 0.
            ItemListTransform(model, CategoryDto(3, "3", "Kids"), 0, null).invoke(this)
            transactionSuspend(db, true, false) { connection ->
                connection.prepare("SELECT originalTitle, customName, isHidden, userOrder FROM category_overrides WHERE kind = ? ORDER BY userOrder").use { st ->
                    st.bindText(1, "VOD")
                    // Joins each row's four columns with "|", writing SQL NULL as "null"; Kids
                    // becomes Kids|Children|1|0.
                    buildList { while (st.step()) add((0 until 4).joinToString("|") { if (st.isNull(it)) "null" else st.getText(it) }) }
                }
            }
        }
        // Kids first with order 0, still renamed and hidden. News and Sport, which had no
        // overrides before, now have rows with orders 1 and 2.
        assertEquals(listOf("Kids|Children|1|0", "News|null|0|1", "Sport|null|0|2"), rows)
    }
}
