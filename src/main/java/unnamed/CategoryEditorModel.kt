package unnamed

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
        QueryTask(profileId, type.name, 0).b(iy3(it)) as List<CategoryOverride>
    }
    order.forEachIndexed { index, title ->
        val current = overrides.firstOrNull { it.originalTitle == title }
        database.getCategoryOverridesDao().upsert(current?.copy(userOrder = index) ?: CategoryOverride(profileId, type.name, title, null, false, index))
    }
}
