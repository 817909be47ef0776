package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// What CoroutineTask2's app bodies read: the items whose views are logged, the paged items' snapshot,
// the player's position events, the TMDB key's store, and the channels of one source.

/** An entry whose view is logged unless it has a tag; title is its key, fallbackTitle the key without one. */
class ItemInfo(
    @JvmField val tag: String?,
    @JvmField val title: String?,
    @JvmField val subtitle: String,
    @JvmField val type: StreamType,
    @JvmField val fallbackTitle: String,
)

/** A list of items; its snapshot is a copy taken now. */
class ItemsHolder(@JvmField val items: List<Any?>) {
    fun getSnapshot(): ItemsHolder = ItemsHolder(items.toList())
}

/** A playback position report: where the player is, in milliseconds. */
class PositionEvent(@JvmField val timestamp: Long)

/** Hears the TMDB key whenever it is saved or removed (null). */
fun interface ApiKeyUpdater {
    fun update(apiKey: String?)
}

/** Where the TMDB key is saved ("tmdb_api_key"), and who hears it. */
class ApiKeyStore(@JvmField val preferences: Lazy<SharedPreferences>, @JvmField val apiKeyUpdater: ApiKeyUpdater)

/** The channels of one source, as a flow. */
fun interface ChannelProvider {
    fun channelsOf(source: SourceProvider): Flow<List<Channel>>
}

/** The body of the per-source flow: emits the provider's channels for the source (merged lambda 22). */
class ScopedSuspendLambda(
    @Suppress("UNUSED_PARAMETER") label: Int,
    @Suppress("UNUSED_PARAMETER") completion: Resumable?,
    private val provider: ChannelProvider,
    private val source: SourceProvider,
) : Function2<FlowCollector<Any?>, Resumable, Any?> {
    override fun invoke(collector: FlowCollector<Any?>, continuation: Resumable): Any? =
        suspendFor(continuation) { collector.emitAll(provider.channelsOf(source)) }
}
