package unnamed

import androidx.sqlite.SQLiteStatement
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

/** A channel's logo in channel_logos. */
const val LOGO_QUERY = "SELECT logoUrl FROM channel_logos WHERE `key` = ?"

/** The logo [LOGO_QUERY]'s statement finds for a channel: by its lower-case tvg id first, then by its normalized name. */
fun storedLogo(statement: SQLiteStatement, tvgId: String?, name: String): String? =
    listOfNotNull(tvgId?.lowercase(Locale.ROOT), ChannelKey.normalize(name)).firstNotNullOfOrNull { key ->
        statement.reset()
        statement.bindText(1, key)
        if (statement.step()) statement.getText(0) else null
    }

/** ChannelLogoRepository's sort orders: 14 puts a channel's own logos before its feeds' logos, 15 orders channels by id. */
class RecordComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = if (kind == 14) {
        compareValues((a as LogoRecord).feed != null, (b as LogoRecord).feed != null)
    } else {
        (a as ChannelRecord).id.compareTo((b as ChannelRecord).id)
    }
}
