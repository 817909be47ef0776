package dev.zalvolio.feature.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.PopularTitlesDao_Impl
import unnamed.GlobalKoin
import unnamed.MediaType
import unnamed.PopularList
import unnamed.PopularTitle
import unnamed.TmdbKeyStore
import unnamed.TmdbRepository
import unnamed.TokenStore

/**
 * The periodic popular titles refresh ("zalvolio-popular-titles", every 40 hours): TMDB's popular
 * films and series replace the stored list of their kind in popular_titles (kind MOVIE or TV), from
 * which the home screen builds its popular rows. Without a TMDB key there is nothing to do; a
 * failed list asks WorkManager to retry.
 */
class PopularTitlesWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val scope = GlobalKoin.koin.scopeRegistry.rootScope
        val apiKey = (scope.get(TokenStore::class, null) as TmdbKeyStore).settings.apiKey.value ?: return Result.success()
        val tmdb = scope.get(TmdbRepository::class, null) as TmdbRepository
        val store = scope.get(PopularTitlesDao_Impl::class, null) as PopularTitlesDao_Impl
        val stored = store.process { kind ->
            (tmdb.getPopular(apiKey, MediaType.valueOf(kind)) as? PopularList)?.items
                ?.map { PopularTitle(kind, it.rank, it.id.toLong(), it.title, it.year, it.posterUrl) }
        }
        return if (stored) Result.success() else Result.retry()
    }
}
