package unnamed

import androidx.room.util.performSuspending
import java.util.LinkedHashSet

/**
 * Fans account events out to every registered handler, and runs per-account
 * blocks against the account and title stores, each in its own transaction.
 */
class EventDispatcher(
    val accountService: AccountStore,
    val titleDatabase: TitleDatabase,
    val handlers: List<SourceHandlerDispatch>
) {
    suspend fun dispatchTick(flag: Long) {
        // Handlers run one after another in list order. A throwing handler stops the ones after
        // it.
        handlers.forEach { h ->
            h.dispatch(flag)
        }
    }

    suspend fun dispatchSet(set: LinkedHashSet<Item>) {
        handlers.forEach { h -> h.dispatchAll(set) }
    }

    suspend fun awaitAndFinish(flag: Long) {
        // The account store is written before the title store. The two are separate transactions,
        // so a failure in the second leaves the first committed.
        performSuspending(accountService.database, false, true, LongConnectionBlock(flag, 11))
        performSuspending(titleDatabase.database, false, true, LongConnectionBlock(flag, 17))
    }
}
