// Stands in for room-paging 2.7 (not served), under the names the first commit's copy of its
// limit/offset implementation (SnapshotSyncer) uses: PageSource is LimitOffsetPagingSource,
// RowMapper its row conversion, PageQueries.query its queryDatabase, SyncerLambda,
// InitialLoadLambda and InvalidationCallback the lambdas of CommonLimitOffsetImpl; ApiResponse,
// ErrorResponse, InvalidResponse and PageRequest are androidx.paging's LoadResult, LoadResult.Error,
// LoadResult.Invalid and LoadParams; QueryContextImpl is Room's query context, whose dispatcher
// is its interceptor.
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.performSuspending
import androidx.room.withTransaction
import androidx.sqlite.SQLiteStatement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

typealias ApiResponse = PagingSource.LoadResult<Int, Any>
typealias ErrorResponse = PagingSource.LoadResult.Error<Int, Any>
typealias InvalidResponse = PagingSource.LoadResult.Invalid<Int, Any>
typealias PageRequest = PagingSource.LoadParams<Int>
typealias QueryContextImpl = CoroutineContext

val QueryContextImpl.dispatcher: CoroutineContext
    get() = this[ContinuationInterceptor] ?: this

interface RowMapper {
    /** Runs a limit/offset form of the source query and converts its rows. */
    suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Any>
}

/** Pages query by LIMIT and OFFSET, invalidated when one of tables changes. */
abstract class PageSource(val query: RoomRawQuery, val database: RoomDatabase, vararg tables: String) :
    PagingSource<Int, Any>(), RowMapper {
    private val syncer = SnapshotSyncer(arrayOf(*tables), this, this)

    override val jumpingSupported: Boolean
        get() = true

    @Suppress("UNCHECKED_CAST")
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> =
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            syncer.loadResult(params, continuation)
        } as LoadResult<Int, Any>

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchor = state.anchorPosition ?: return null
        return maxOf(0, anchor - state.config.initialLoadSize / 2)
    }

    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Any> =
        performSuspending(database, true, false) { connection ->
            connection.prepare(limitOffsetQuery.sql).use { statement ->
                limitOffsetQuery.getBindingFunction().invoke(statement)
                convertRows(statement, itemCount)
            }
        }

    protected abstract fun convertRows(statement: SQLiteStatement, itemCount: Int): List<Any>
}

object PageQueries {
    /** The page params asks for, out of itemCount rows. */
    @JvmStatic
    fun query(params: PageRequest, query: RoomRawQuery, itemCount: Int, mapper: RowMapper, continuation: Continuation): Any? =
        suspend { queryDatabase(params, query, itemCount, mapper) }.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun queryDatabase(params: PageRequest, query: RoomRawQuery, itemCount: Int, mapper: RowMapper): ApiResponse {
        val key = params.key ?: 0
        val limit = if (params is PagingSource.LoadParams.Prepend && key < params.loadSize) key else params.loadSize
        val offset = when (params) {
            is PagingSource.LoadParams.Prepend -> maxOf(0, key - params.loadSize)
            is PagingSource.LoadParams.Append -> key
            else -> if (key >= itemCount) maxOf(0, itemCount - params.loadSize) else key
        }
        val page = RoomRawQuery("SELECT * FROM ( ${query.sql} ) LIMIT $limit OFFSET $offset", query.getBindingFunction())
        val data = mapper.convertRows(page, itemCount)
        val next = offset + data.size
        return PagingSource.LoadResult.Page(
            data = data,
            prevKey = if (offset <= 0 || data.isEmpty()) null else offset,
            nextKey = if (data.isEmpty() || data.size < limit || next >= itemCount) null else next,
            itemsBefore = offset,
            itemsAfter = maxOf(0, itemCount - next),
        )
    }
}

/** kind 0: invalidates the source when one of its tables changes; kind 1: refreshes the tracker. */
class SyncerLambda(val syncer: SnapshotSyncer, completion: Continuation?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val tracker = syncer.database.invalidationTracker
        if (kind == 1) return tracker.refresh(*syncer.tableNames)
        tracker.createFlow(*syncer.tableNames, emitInitialState = false).collect {
            if (syncer.source.invalid) throw CancellationException("PagingSource is invalid")
            syncer.source.invalidate()
        }
        return Unit
    }
}

/** The first load: counts the rows and reads the first page in one transaction. */
class InitialLoadLambda(val syncer: SnapshotSyncer, val params: PageRequest, completion: Continuation?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = syncer.database.withTransaction {
        val count = performSuspending(syncer.database, true, false) { connection ->
            connection.prepare("SELECT COUNT(*) FROM ( ${syncer.query.sql} )").use { statement ->
                syncer.query.getBindingFunction().invoke(statement)
                if (statement.step()) statement.getLong(0).toInt() else 0
            }
        }
        syncer.latestVersion.set(count)
        PageQueries.queryDatabase(params, syncer.query, count, syncer.mapper)
    }
}

/** Stops following the tables once the source is invalid. */
class InvalidationCallback(val kind: Int, val syncer: SnapshotSyncer) : () -> Unit {
    override fun invoke() {
        syncer.initJob.cancel()
    }
}
