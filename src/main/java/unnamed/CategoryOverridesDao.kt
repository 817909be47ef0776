package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/** A row of category_overrides: a profile's name, order or hiding of one category of a kind. */
data class CategoryOverride(
    val profileId: Long,
    val kind: String,
    val originalTitle: String,
    val customName: String?,
    val isHidden: Boolean,
    val userOrder: Int?,
)

interface CategoryOverridesDao {
    /** Stores the override, replacing the profile's earlier one for that category. */
    suspend fun upsert(override: CategoryOverride)

    companion object
}

/** CategoryOverridesDao's generated implementation, under the name the database reads its companion by. */
class CategoryOverridesDaoCompanion(val database: RoomDatabase) : CategoryOverridesDao {
    private val insertAdapter = EntityAdapter(2)

    override suspend fun upsert(override: CategoryOverride) {
        performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, override) }
    }

    companion object
}
