/*
 * Calls BatchQueries.fetchPending for one database, profile id and list of pending ids each time
 * it is invoked.
 */
package unnamed

import java.util.ArrayList

class IdBatchFetch(
    private val owner: Database,
    private val profileId: Long,
    private val pendingIds: ArrayList<Any?>,
) {
    suspend operator fun invoke() {
        BatchQueries.fetchPending(owner, profileId, pendingIds)
    }
}
