package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import java.util.ArrayList

/**
 * Runs a keyed write in two steps on [dispatcher]: first a block bound to the
 * key, then a block bound to this processor and the given items, each in its
 * own transaction.
 */
class BatchProcessor(
    val dispatcher: RoomDatabase,
) : PopularTitlesDao {
    val resultCache = EntityAdapter(7)

    companion object {
        @JvmStatic
        suspend fun runBatch(
            processor: BatchProcessor,
            module: String,
            items: ArrayList<*>,
        ) {
            // Runs strictly before the items block. Because each block commits separately, a
            // failure in the second leaves this one applied.
            performSuspending(processor.dispatcher, false, true, StringConnectionBlock(module, 7))
            performSuspending(processor.dispatcher, false, true, PairConnectionBlock(3, processor, items))
        }
    }
}
