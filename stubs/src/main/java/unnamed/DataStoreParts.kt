// Stands in for the DataStore core pieces CollectSourcesCoroutine (a copy of InitDataStore.doRun, no caller)
// names: the store (StateStore: DataStoreImpl's read and its coordinator, VersionSource), the init tasks
// (InitTask) and the initializer api they get (InitScope), the update lock (LoadMutex: Mutex()) and the
// completion flag (BooleanRef); InitDataStore and Data are unnamed.lib.ConfigHolder and unnamed.lib.Snapshot.
package unnamed

import kotlinx.coroutines.sync.Mutex

interface StateStore {
    suspend fun readState(hasWriteFileLock: Boolean): unnamed.lib.Snapshot

    fun versionSource(): VersionSource
}

interface VersionSource {
    suspend fun version(): Int
}

interface InitTask {
    suspend fun run(api: InitScope)
}

class InitScope(val lock: Mutex, val completed: BooleanRef, val current: ActiveFlag, val store: StateStore)

class BooleanRef {
    @JvmField
    var value = false
}

fun LoadMutex() = Mutex()
