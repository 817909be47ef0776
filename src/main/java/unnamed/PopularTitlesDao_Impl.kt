package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import java.util.ArrayList

/**
 * Runs a keyed write in two steps on [database]: first a block bound to the
 * key, then a block bound to this processor and the given items, each in its
 * own transaction.
 */
class PopularTitlesDao_Impl(
    val database: RoomDatabase,
) : PopularTitlesDao {
    val insertAdapter = EntityAdapter(7)

    /**
     * Replaces the stored popular titles of every kind (MediaType names) with the list [fetch] gives
     * for it; a kind without a list stops the run, leaving it and the later kinds as they were.
     */
    suspend fun process(fetch: suspend (String) -> List<PopularTitle>?): Boolean {
        val items: Collection<String> = MediaType.entries.map { it.name }
        for (element in items) {
            val titles = fetch(element) ?: return false
            runBatch(this, element, ArrayList(titles))
        }
        return true
    }

    companion object {
        @JvmStatic
        suspend fun runBatch(
            processor: PopularTitlesDao_Impl,
            kind: String,
            items: ArrayList<*>,
        ) {
            // Runs strictly before the items block. Because each block commits separately, a
            // failure in the second leaves this one applied.
            performSuspending(processor.database, false, true, StringConnectionBlock(kind, 7))
            performSuspending(processor.database, false, true, PairConnectionBlock(3, processor, items))
        }
    }
}
