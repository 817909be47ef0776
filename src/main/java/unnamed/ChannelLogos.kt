package unnamed

import java.util.Locale

/** A channel's lookup key (its lower-case iptv-org id or a normalized name) and its logo. */
data class ChannelLogoPair(val key: String, val logoUrl: String)

/**
 * A channel as the per-profile flows look it up (ResumeFlowLambda bodies 0 and 10): the source id its
 * favourite and versions are keyed by, its name, kind and stable key; normalize makes logo keys.
 */
class ChannelKey(val id: Long, val name: String, val type: ChannelType, private val stableKey: String) {
    fun key(): String = stableKey

    companion object {
        /** A channel name's lookup key: lower case, letters and digits only ("Channel 9 World" gives "channel9world"). */
        fun normalize(name: String): String = name.lowercase(Locale.ROOT).filter { it.isLetterOrDigit() }
    }
}

/** ChannelLogoRepository's sort orders: 14 puts a channel's own logos before its feeds' logos, 15 orders channels by id. */
class RecordComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = if (kind == 14) {
        compareValues((a as LogoRecord).feed != null, (b as LogoRecord).feed != null)
    } else {
        (a as ChannelRecord).id.compareTo((b as ChannelRecord).id)
    }
}
