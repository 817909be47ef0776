package unnamed

import androidx.room.RoomDatabase

/** The DAO without a table of its own. */
interface CategoryDao {
    companion object
}

/** CategoryDao's generated implementation. */
class CategoryDao_Impl(val database: RoomDatabase) : CategoryDao
