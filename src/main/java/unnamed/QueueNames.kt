package unnamed

/*
 * ItemListTransform's case 0 (the queue screen's lists and progress): the app's queue names, and
 * stand-ins for the Kotlin sequence pieces it was compiled against (TransformingSequence,
 * asSequence, FilteringSequence, filter, DistinctIterator, sort, sortWith).
 */

/** The queue screen's model. */
class QueueScreenModel

/** An entry of the queue: its group (field 2), whether it is queued (3) and ready (4). */
data class QueueEntry(val excluded: Boolean, val group: String, val queued: Boolean, val ready: Boolean)

/** Reads one field of a QueueEntry. */
class EntryField(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(entry: Any?): Any? {
        val e = entry as QueueEntry
        return when (kind) {
            2 -> e.group
            3 -> e.queued
            else -> e.ready
        }
    }
}

/** The key distinct() compares by: the value itself. */
class KeySelector(@Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}

/** Queue entries ordered by group. */
object OrderComparator : Comparator<Any?> {
    @JvmField val INSTANCE: Comparator<Any?> = this

    override fun compare(a: Any?, b: Any?): Int = (a as QueueEntry).group.compareTo((b as QueueEntry).group)
}

/** The queue's distinct groups, its queued and ready entries, and the percent done. */
data class ProgressState(val groups: List<Any?>, val entries: List<Any?>, val percent: Int, val flags: Int)

class ListSequence(@Suppress("UNUSED_PARAMETER") kind: Int, private val items: Iterable<Any?>) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = items.iterator()
}

class MappingSequence(private val source: Sequence<Any?>, private val transform: (Any?) -> Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = source.map(transform).iterator()
}

class FilterSequence(private val source: Sequence<Any?>, private val sendWhen: Boolean, private val predicate: (Any?) -> Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = source.filter { predicate(it) == sendWhen }.iterator()
}

class UniqueIterator(private val source: Iterator<Any?>, private val keySelector: (Any?) -> Any?) : AbstractIterator<Any?>() {
    private val seen = HashSet<Any?>()

    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            if (seen.add(keySelector(next))) {
                setNext(next)
                return
            }
        }
        done()
    }
}

object SequenceOps {
    fun filter(source: Sequence<Any?>, predicate: (Any?) -> Any?): Sequence<Any?> = FilterSequence(source, true, predicate)
}

object ListOps {
    @Suppress("UNCHECKED_CAST")
    fun sort(list: MutableList<Any?>) = (list as MutableList<Comparable<Any>>).sort()

    fun sortWith(comparator: Comparator<Any?>, list: MutableList<Any?>) = list.sortWith(comparator)
}
