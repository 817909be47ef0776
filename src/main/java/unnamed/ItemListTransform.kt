/*
 * Runs one of three suspend jobs, chosen by caseIndex. Case 0 turns queue entries into a
 * ProgressState holding two processed lists and a clamped percentage. Case 1 saves a category's
 * entry order through the content repository. Case 2 scrolls a list and then activates a focus
 * target. The Function2 invoke starts the suspend invoke with the given scope and continuation,
 * and source, related, total and count are each read according to the case.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Each public constructor fixes caseIndex; count carries the position or scroll index in cases 1
 * and 2. The screens start it as a launched block (k: scope, continuation), passing the compiled
 * lambda's completion (null) last.
 */
class ItemListTransform private constructor(
    private val caseIndex: Int,
    private val source: Any?,
    private val related: Any?,
    private val total: Int,
    private val count: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Case 0: items become source and owner becomes related; total and count are used only for the
     * percentage.
     */
    constructor(items: List<Any?>, owner: QueueScreenModel, total: Int, count: Int) :
        this(0, items, owner, total, count)

    /**
     * Case 1: position is kept in count and later becomes the index passed to saveOrder.
     */
    constructor(model: CategoryEditorModel, entry: CategoryEntry, position: Int, completion: Continuation<*>?) :
        this(1, model, entry, 0, position)

    constructor(index: Int, scrollState: ListScrollState, target: FocusTarget, completion: Continuation<*>?) :
        this(2, scrollState, target, 0, index)

    /**
     * Casts p1 to the scope and p2 to the continuation, then starts the suspend invoke without
     * dispatching; the result is the job's value, or COROUTINE_SUSPENDED if it suspends.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        suspend { invoke(p1 as CoroutineScope) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (caseIndex) {
            0 -> {
                // Excluded entries are dropped first, and both lists below are built from this
                // same remaining list.
                val remaining = ArrayList<Any?>()
                for (item in source as List<*>) {
                    if (!(item as QueueEntry).excluded) {
                        remaining.add(item)
                    }
                }
                val mapped = MappingSequence(ListSequence(0, remaining), EntryField(2))
                val distinctValues = ArrayList<Any?>()
                // Mapped values pass through UniqueIterator with a key selector and are gathered
                // into a list, which is then sorted in place.
                val distinctIterator = UniqueIterator(mapped.iterator(), KeySelector(19))
                while (distinctIterator.hasNext()) {
                    distinctValues.add(distinctIterator.next())
                }
                ListOps.sort(distinctValues)
                val sortedIterator = distinctValues.iterator()
                val sortedValues: List<Any?>
                // Yields emptyList for no values, listOf for one value and a fresh ArrayList for
                // two or more.
                if (!sortedIterator.hasNext()) {
                    sortedValues = emptyList()
                } else {
                    val firstValue = sortedIterator.next()
                    if (!sortedIterator.hasNext()) {
                        sortedValues = listOf(firstValue)
                    } else {
                        val copy = ArrayList<Any?>()
                        copy.add(firstValue)
                        while (sortedIterator.hasNext()) {
                            copy.add(sortedIterator.next())
                        }
                        sortedValues = copy
                    }
                }
                // The second list runs the same remaining entries through two further filter
                // stages and is ordered with OrderComparator rather than by natural sorting.
                val filtered = FilterSequence(
                    SequenceOps.filter(ListSequence(0, remaining), EntryField(3)),
                    true,
                    EntryField(4),
                )
                val filteredValues = ArrayList<Any?>()
                val filteredIterator = UniqueIterator(filtered.iterator(), KeySelector(19))
                while (filteredIterator.hasNext()) {
                    filteredValues.add(filteredIterator.next())
                }
                ListOps.sortWith(OrderComparator.INSTANCE, filteredValues)
                val orderedIterator = filteredValues.iterator()
                var orderedValues: List<Any?> = emptyList()
                if (orderedIterator.hasNext()) {
                    val firstValue = orderedIterator.next()
                    if (!orderedIterator.hasNext()) {
                        orderedValues = listOf(firstValue)
                    } else {
                        val copy = ArrayList<Any?>()
                        orderedValues = copy
                        copy.add(firstValue)
                        while (orderedIterator.hasNext()) {
                            copy.add(orderedIterator.next())
                        }
                    }
                }
                // The result is clamped to 0..100 and is 0 when total is not positive. With count
                // 3 and total 8, 300 / 8 gives 37 by integer division; with count 10 and total 8,
                // 125 is clamped to 100.
                val percent = if (total > 0) (count * 100 / total).coerceIn(0, 100) else 0
                ProgressState(sortedValues, orderedValues, percent, 8)
            }
            1 -> {
                val model = source as CategoryEditorModel
                // Type and entries are read when the job runs, so the saved order reflects the
                // state at that moment.
                val repository = model.contentRepository
                val type = model.typeState.value as ContentType
                val name = (related as CategoryEntry).name
                val entries = model.categoryState.entries.value as Iterable<CategoryEntry>
                val names = entries.map { it.name }
                repository.saveOrder(type, name, names, count)
                Unit
            }
            else -> {
                // A negative index skips both scrolling and activation.
                if (count < 0) {
                    return Unit
                }
                ListScrollState.scrollToIndex(source as ListScrollState, count)
                // Waits for one frame on the context's frame clock after scrolling, so activation
                // happens only after that frame.
                CoroutineSupport.frameClock(coroutineContext).withFrame(FrameCallback(23))
                CoroutineSupport.activate(related as FocusTarget)
                Unit
            }
        }
    }
}
