/*
 * Builds a snapshot by seeding a shared value from the store, letting every configured item run
 * against a scope that shares a lock, a completion flag and that value, then marking completion
 * under the lock and reading back the final value.
 */
package unnamed

import unnamed.lib.ConfigHolder
import unnamed.lib.Snapshot

class CollectSourcesCoroutine(
    val store: StateStore,
    val config: ConfigHolder,
) {
    suspend fun collect(): Snapshot {
        val mutex = LoadMutex()
        val completed = BooleanRef()
        val dataRef = ActiveFlag()

        dataRef.value = store.readState(true).value

        val closer = InitScope(mutex, completed, dataRef, store)

        config.items?.forEach { it.run(closer) }

        config.items = null
        // The flag is set under the same lock the scope holds, and the items list is cleared
        // first, so none runs again.
        mutex.lock()
        try {
            completed.value = true
        } finally {
            mutex.unlock(null)
        }

        // The snapshot uses hash 0 when the final value is null.
        val latest = dataRef.value
        val hashCode = latest?.hashCode() ?: 0
        val lastTransaction = store.versionSource()
        val version = lastTransaction.version()
        return Snapshot(hashCode, version, latest)
    }
}
