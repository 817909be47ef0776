/*
 * Loads pages from a PageSource's query through a RowMapper, keyed by a version number held in
 * latestVersion. loadResult runs an initial load on the database query dispatcher while the
 * version is still -1, and otherwise delegates to fetchVersion; either way an Exception becomes an
 * ErrorResponse. fetchVersion queries the page, then runs a refresh lambda on the same dispatcher,
 * and returns INVALID_RESULT if the source became invalid. Creating the object launches initJob
 * and registers an invalidation callback on the source.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SnapshotSyncer(
    @JvmField val tableNames: Array<String>,
    @JvmField val source: PageSource,
    @JvmField val mapper: RowMapper,
) {
    @JvmField
    val database = source.database

    @JvmField
    val query = source.query

    /**
     * -1 means no version is known yet, which sends loadResult down the initial-load path.
     */
    @JvmField
    val latestVersion = AtomicInteger(-1)

    /**
     * Set only when the initial-load path of loadResult succeeds; the fetchVersion path returns
     * before reaching it.
     */
    @JvmField
    val hasCachedData = AtomicBoolean(false)

    /**
     * Launched during construction on the database's query context.
     */
    @JvmField
    val initJob = Coroutines.launch(database.getQueryContext(), null, null, SyncerLambda(this, null, 0), 3)

    init {
        source.registerInvalidatedCallback(InvalidationCallback(6, this))
    }

    companion object {
        @JvmField
        val INVALID_RESULT = InvalidResponse()
    }

    fun loadResult(params: PageRequest, continuation: Continuation): Any? {
        val frame: LoadResultContinuation
        // A set high bit marks a frame that is being resumed.
        if (continuation is LoadResultContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            // Clearing the bit restores the real label before the when picks a branch.
            frame.label -= Int.MIN_VALUE
        } else {
            frame = LoadResultContinuation(this, continuation)
        }
        var result = frame.result
        when (frame.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val version = latestVersion.get()
                val suspended = COROUTINE_SUSPENDED
                try {
                    // With version -1 the initial load runs on the query dispatcher; otherwise the
                    // page for the known version is fetched and returned directly.
                    if (version == -1) {
                        frame.label = 1
                        result = Coroutines.withContext(
                            (database.getQueryContext() as QueryContextImpl).dispatcher,
                            InitialLoadLambda(this, params, null, 1),
                            frame,
                        )
                        if (result === suspended) {
                            return suspended
                        }
                    } else {
                        frame.label = 2
                        result = fetchVersion(params, version, frame)
                        if (result === suspended) {
                            return suspended
                        }
                        return result as ApiResponse?
                    }
                } catch (exception: Exception) {
                    return ErrorResponse(exception)
                }
            }
            1 -> {
                try {
                    ResultKt.throwOnFailure(result)
                } catch (exception: Exception) {
                    return ErrorResponse(exception)
                }
            }
            2 -> {
                try {
                    ResultKt.throwOnFailure(result)
                    return result as ApiResponse?
                } catch (exception: Exception) {
                    return ErrorResponse(exception)
                }
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return try {
            val loaded = result as ApiResponse?
            hasCachedData.compareAndSet(false, true)
            loaded
        } catch (exception: Exception) {
            ErrorResponse(exception)
        }
    }

    fun fetchVersion(params: PageRequest, version: Int, continuation: Continuation): Any? {
        val frame: FetchVersionContinuation
        if (continuation is FetchVersionContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label -= Int.MIN_VALUE
        } else {
            frame = FetchVersionContinuation(this, continuation)
        }
        var result = frame.result
        val state = frame.label
        val suspended = COROUTINE_SUSPENDED
        val page: ApiResponse?
        if (state == 2) {
            page = frame.page
            ResultKt.throwOnFailure(result)
        } else {
            if (state == 0) {
                ResultKt.throwOnFailure(result)
                frame.label = 1
                // The page query runs first. The page is then saved in the frame so it survives
                // the refresh step if that suspends.
                result = PageQueries.query(params, query, version, mapper, frame)
                if (result === suspended) {
                    return suspended
                }
            } else if (state == 1) {
                ResultKt.throwOnFailure(result)
            } else {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            page = result as ApiResponse?
            val dispatcher = (database.getQueryContext() as QueryContextImpl).dispatcher
            val refresh = SyncerLambda(this, null, 1)
            frame.page = page
            frame.label = 2
            if (Coroutines.withContext(dispatcher, refresh, frame) === suspended) {
                return suspended
            }
        }
        // Checked after both the query and the refresh, so an invalidation during either yields
        // INVALID_RESULT instead of the page.
        if (source.invalid) {
            return INVALID_RESULT
        }
        return page
    }
}
