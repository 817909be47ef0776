// Stands in for paging-compose's LazyPagingItems (named td2): a PagingDataPresenter of the
// served androidx.paging on the main thread, collecting the flow of PagingData while the list is
// composed, with its item snapshot and load states as observable state.
package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class td2 internal constructor(private val flow: Flow<PagingData<Any>>) {
    private val presenter: PagingDataPresenter<Any> = object : PagingDataPresenter<Any>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) {
            items.value = Items(snapshot())
        }
    }
    private val items: StateCell = StateCell(Items(presenter.snapshot()))

    /** loadState, a dd0 (refresh Loading until the first load states arrive). */
    @JvmField
    val d = StateCell(dd0.of(presenter.loadStateFlow.value))

    /** itemSnapshotList. */
    fun b(): Items = items.value as Items

    fun retry() = presenter.retry()

    /** collectPagingData and collectLoadState, run as effects of the list. */
    @JvmField
    val collect: suspend CoroutineScope.() -> Unit = { flow.collectLatest { presenter.collectFrom(it) } }

    @JvmField
    val watch: suspend CoroutineScope.() -> Unit = {
        presenter.loadStateFlow.filterNotNull().collect { states: CombinedLoadStates -> d.value = dd0.of(states) }
    }

    /** ItemSnapshotList with b = size. */
    class Items(private val list: ItemSnapshotList<Any>) : AbstractList<Any?>() {
        override val size: Int get() = list.size

        override fun get(index: Int): Any? = list[index]

        fun b(): Int = size
    }
}
