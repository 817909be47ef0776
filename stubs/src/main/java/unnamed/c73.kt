// Stands in for Paging's PagingData (c73), PageEvent.StaticList (g63) and PagingData.empty()'s cached
// refresh (oi2) under the names their callers use; the real constructor and events are internal to Paging,
// hence the suppressions.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.paging.HintReceiver
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PageEvent
import androidx.paging.PagingData
import androidx.paging.TransformablePage
import androidx.paging.UiReceiver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A list shown as it is (PageEvent.StaticList). */
class g63(val data: List<Any?>)

/** The cached event of an empty PagingData (case 10): a refresh of one empty page, nothing more to load. */
class oi2(kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val done = LoadState.NotLoading(false)
        return PageEvent.Insert.Refresh(listOf(TransformablePage(0, emptyList<Any>())), 0, 0, LoadStates(done, done, done), null)
    }
}

/** c73(pages, ui, hint, cached) is the paging data of the static lists the pages flow gives; e and f are its no-op receivers. */
class c73 private constructor() {
    companion object {
        @JvmField
        val e: Any = PagingData.NOOP_UI_RECEIVER

        @JvmField
        val f: Any = PagingData.NOOP_HINT_RECEIVER

        @Suppress("UNCHECKED_CAST")
        operator fun invoke(pages: Flow<Any?>, ui: Any, hint: Any, cached: () -> Any?): PagingData<Any> =
            PagingData(pages.map { PageEvent.StaticList((it as g63).data as List<Any>) }, ui as UiReceiver, hint as HintReceiver) {
                cached() as PageEvent.Insert<Any>?
            }
    }
}
