package unnamed

import androidx.room.coroutines.createFlow
import dev.zalvolio.source.xtream.dto.CategoryDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The category editor's model as ItemListTransform's case 1 reads it (category order). */
interface CategoryEditorModel {
    val contentRepository: CategoryStore

    /** The kind whose categories are listed. */
    val typeState: StateFlow<*>

    val categoryState: CategoryEntries
}

/** The editor's categories in their current order. */
class CategoryEntries(val entries: StateFlow<*>)

/** A category as the editor lists it: the Xtream category (id, name). */
typealias CategoryEntry = Category

/** Stores each category's position (userOrder) after moving the named one to position. */
@Suppress("UNCHECKED_CAST")
suspend fun CategoryStore.saveOrder(type: ContentType, name: String, names: List<String>, position: Int) {
    val order = names.toMutableList()
    order.remove(name)
    order.add(position.coerceIn(0, order.size), name)
    val profileId = profiles.activeId()
    val overrides = transactionSuspend(database, readOnly = true, inTransaction = false) {
        QueryTask(profileId, type.name, 0).invoke(iy3(it)) as List<CategoryOverride>
    }
    order.forEachIndexed { index, title ->
        val current = overrides.firstOrNull { it.originalTitle == title }
        database.getCategoryOverridesDao().upsert(current?.copy(userOrder = index) ?: CategoryOverride(profileId, type.name, title, null, false, index))
    }
}

/** A category as the editor lists it, and whether the active profile hides it. */
data class CategoryRow(@JvmField val category: CategoryEntry, @JvmField val hidden: Boolean)

/**
 * The profile's categories of a kind: each channel category (its id the original title, its name the
 * profile's name for it), in the profile's order, then in the catalogue's.
 */
fun CategoryStore.rows(type: ContentType, profileId: Long): Flow<List<CategoryRow>> =
    createFlow(database, false, arrayOf("channels", "category_overrides")) { connection ->
        connection.prepare(
            "SELECT c.groupTitle, o.customName, COALESCE(o.isHidden, 0) FROM channels c LEFT JOIN category_overrides o " +
                "ON o.profileId = ? AND o.kind = c.kind AND o.originalTitle = c.groupTitle WHERE c.kind = ? AND c.groupTitle NOT IN ('', '__ungrouped__') " +
                "GROUP BY c.groupTitle ORDER BY COALESCE(o.userOrder, 2147483647), MIN(c.sortIndex)"
        ).use { statement ->
            statement.bindLong(1, profileId)
            statement.bindText(2, type.name)
            buildList {
                while (statement.step()) {
                    val title = statement.getText(0)
                    add(CategoryRow(CategoryDto(3, title, if (statement.isNull(1)) title else statement.getText(1)), statement.getLong(2) != 0L))
                }
            }
        }
    }

/** Hides the category (by its original title) from the active profile's catalogue, or shows it again. */
@Suppress("UNCHECKED_CAST")
suspend fun CategoryStore.setHidden(type: ContentType, id: String, hidden: Boolean) {
    val profileId = profiles.activeId()
    val overrides = transactionSuspend(database, readOnly = true, inTransaction = false) {
        QueryTask(profileId, type.name, 0).invoke(iy3(it)) as List<CategoryOverride>
    }
    val current = overrides.firstOrNull { it.originalTitle == id }
    database.getCategoryOverridesDao().upsert(current?.copy(isHidden = hidden) ?: CategoryOverride(profileId, type.name, id, null, hidden, null))
}
