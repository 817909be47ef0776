package dev.zalvolio.feature.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.ChannelDatabase
import unnamed.ChannelLogoRepository
import unnamed.ChannelLogosDao
import unnamed.ErrorResult
import unnamed.GlobalKoin
import unnamed.ProfileRepository
import unnamed.SettingsStore
import unnamed.StreamRepository
import unnamed.getBooleanAt

/**
 * The periodic catalogue sync ("zalvolio-catalogue-sync", every 4 days): every source is loaded
 * again from its provider, then the channel logos from the iptv-org API when the active profile has
 * them enabled. A source or the logos failing asks WorkManager to retry.
 */
class CatalogueSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = sync()

    suspend fun sync(): Result {
        val scope = GlobalKoin.koin.scopeRegistry.rootScope
        val sources = scope.get(StreamRepository::class, null) as StreamRepository
        var failed = false
        for (id in sources.listIds()) {
            if (sources.fetchStream(id, refresh = true) is ErrorResult) failed = true
        }
        val profiles = scope.get(ProfileRepository::class, null) as ProfileRepository
        val settings = scope.get(SettingsStore::class, null) as SettingsStore
        if (getBooleanAt(settings, "channel_logos_enabled", profiles.activeId()) == true) {
            val logos = (scope.get(ChannelLogoRepository::class, null) as ChannelLogoRepository).fetchChannelData()
            if (logos == null) failed = true else (scope.get(ChannelDatabase::class, null) as ChannelLogosDao).replaceAll(logos)
        }
        return if (failed) Result.retry() else Result.success()
    }
}
