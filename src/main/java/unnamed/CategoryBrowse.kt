package unnamed

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

// The category screen's state (VideoStateLoader, SuspendCollector): which list a category shows, the
// flows it reads and the state it builds. The compiled lambdas the loader builds are the classes
// below; the null each is given is its completion, which a plain suspend function does not need.

/** The category screen's lists, by the ordinal VideoStateLoader picks its items with. */
enum class CategoryType { ALL, MATCHING, SEARCH, RECENT, FOR_YOU }

/** The items of a category; paged when the screen pages through the whole kind instead (ALL). */
data class ItemsResult(val items: List<Any?>, val paged: Boolean)

/** A source's live channels and what is on now on them, by channel key (null for other kinds). */
data class ChannelsResult(val channels: List<*>, val nowOn: Map<*, *>?)

/** A title the profile started (continue watching) and how far it got, 0..1. */
data class ProgressItem(val channel: Channel, val progress: Float)

/** What the category screen shows. */
data class CategoryUiState(
    val title: String,
    val query: String,
    val categories: List<*>,
    val items: List<Any?>,
    val paged: Boolean,
    val liveChannels: List<*>,
    val nowOn: Map<*, *>?,
    val selectedCategory: Any?,
    val connection: Any?,
    val continueWatching: List<*>,
    val forYou: List<*>,
    val rows: List<*>,
    val favourites: List<*>,
)

typealias ValueTriple = Triple<Any?, Any?, Any?>

/** The playback progress repository (resume positions) as the category screen names it. */
typealias ProgressRepository = DispatcherProvider

/** A tick whenever the catalogue's channels or favourites change (and one at the start). */
class CatalogueChanges(media: MediaRepository) {
    val changes: Flow<Unit> = createFlow((media.database as ChannelsDao_Impl).db, false, arrayOf("channels", "favorites")) { }
}

val MediaRepository.source: CatalogueChanges get() = CatalogueChanges(this)
val MediaRepository.executionContext: CoroutineContext get() = ioDispatcher
val ChannelLookup.source: CatalogueChanges get() = media.source

/** The source's titles of every kind added at or after [since], read again when the catalogue changes. */
fun MediaRepository.itemsSince(sourceId: Long, since: Long): Flow<List<Channel>> =
    createFlow((database as ChannelsDao_Impl).db, false, arrayOf("channels", "favorites")) { connection ->
        connection.prepare("SELECT id FROM channels WHERE sourceId = ? AND addedAtEpochMillis >= ?").use { statement ->
            statement.bindLong(1, sourceId)
            statement.bindLong(2, since)
            buildList { while (statement.step()) add(statement.getLong(0)) }
        }
    }.map { ids -> queryChannelsByIds(ids) }

/** The first [limit] titles of the kind in the source whose name holds [query]. */
fun MediaRepository.Companion.itemsMatching(media: MediaRepository, sourceId: Long, type: ContentType, query: String, limit: Int): Flow<List<Channel>> =
    media.observeChannels(sourceId, type, query).map { it.take(limit) }

/** The active profile's resume positions (titles started) in the source, of any of [types], newest first. */
fun DispatcherProvider.Companion.progressForTypes(repository: ProgressRepository, sourceId: Long, types: List<ContentType>): Flow<List<ResumePosition>> =
    createFlow(repository.positions.database, false, arrayOf("resume_positions")) { }.map {
        val profileId = repository.profiles.activeId()
        types.flatMap { repository.positions.recent(profileId, sourceId, it.name) }
            .filter { it.positionMillis > 0L }
            .sortedByDescending { it.updatedAt }
    }

fun DispatcherProvider.Companion.progressForType(repository: ProgressRepository, sourceId: Long, type: ContentType): Flow<List<ResumePosition>> =
    progressForTypes(repository, sourceId, listOf(type))

// The category screen's names for the view model's members.
val RecommendationViewModel.args: BrowseArgs get() = screenType
val RecommendationViewModel.clock: SystemClock2 get() = recommendationSource.clock
val RecommendationViewModel.mediaRepository: MediaRepository get() = contentRepository.media
val RecommendationViewModel.liveRepository: MediaRepository get() = contentRepository.media
val RecommendationViewModel.progressRepository: ProgressRepository get() = dispatcherProvider
val RecommendationViewModel.liveState: Flow<Map<String, String>> get() = programMap
val RecommendationViewModel.selectionState: Flow<String?> get() = selectedCategory
val RecommendationViewModel.displayState: Flow<SourceConnectionState?> get() = connectionState
val RecommendationViewModel.itemsFlow: Flow<Any?> get() = rows

/** The categories whose screen leads with the titles the profile is watching. */
val RecommendationViewModel.Companion.PROGRESS_CATEGORIES: Set<CategoryType> get() = setOf(CategoryType.ALL)

/** A one-value flow (kind 7), or a flow { } whose body is [value] (kind 8). */
class BasicFlow(private val kind: Int, private val value: Any?) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind == 8) (value as suspend (FlowCollector<Any?>) -> Unit)(collector) else collector.emit(value)
    }
}

object FlowTransforms {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun mapLatest(flow: Flow<*>, transform: suspend (Any?) -> Any?): MappedFlow =
        MappedFlow(flow.mapLatest { transform(it) }, 5)
}

object FlowOps {
    fun runOn(flow: Flow<Any?>, context: CoroutineContext): Flow<Any?> = flow.flowOn(context)
}

/** Two flows' latest values through [combiner]. */
class CombinedFlow(
    private val first: Flow<*>,
    private val second: Flow<*>,
    private val combiner: suspend (Any?, Any?) -> Any?,
    kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emitAll(combine(first, second) { a, b -> combiner(a, b) })
    }
}

/** Each value of the flow through [transform]. */
class TransformedFlow(private val flow: Flow<*>, private val transform: suspend (Any?) -> Any?, kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect { collector.emit(transform(it)) }
    }
}

/**
 * A list of titles as a category's items: variant 1 newest first, variant 2 newest first of the films
 * and series only (FOR_YOU), 0 (search) and 3 (matching) in the order read.
 */
class ItemsMapFlow(private val flow: Flow<*>, private val variant: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect { value ->
            val titles = (value as List<*>).filterIsInstance<Channel>()
            val items = when (variant) {
                1 -> titles.sortedByDescending { it.entity.addedAt ?: 0L }
                2 -> titles.filter { it.type != ContentType.LIVE }.sortedByDescending { it.entity.addedAt ?: 0L }
                else -> titles
            }
            collector.emit(ItemsResult(items, false))
        }
    }
}

/** The category names of the source's titles of the kind, read when the catalogue changes. */
class CategoryItemsQuery(
    completion: uk0?,
    private val lookup: ChannelLookup,
    private val sourceId: Long,
    private val type: ContentType,
    kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(tick: Any?): Any? =
        lookup.media.observeChannels(sourceId, type).first().map { it.entity.groupTitle }.distinct()
}

/** The source's titles of every kind whose name holds the query. */
class SearchQuery(
    kind: Int,
    private val sourceId: Long,
    completion: uk0?,
    private val media: MediaRepository,
    private val query: String,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(tick: Any?): Any? =
        ContentType.values().flatMap { media.observeChannels(sourceId, it, query).first() }
}

/** Case 0: the source's favourite titles; case 1: the source's first live channels, as many as the value asks. */
class RepositoryQuery(
    private val kind: Int,
    private val sourceId: Long,
    completion: uk0?,
    private val media: MediaRepository,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? =
        if (kind == 0) ContentType.values().flatMap { media.observeChannels(sourceId, it).first() }.filter { it.isFavorite }
        else media.observeChannels(sourceId, ContentType.LIVE).first().take(value as Int)
}

/** flow { }: asks for [limit] live channels whenever the catalogue changes. */
class LiveChannelsQuery(private val repository: MediaRepository, completion: uk0?, private val limit: Int) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(repository.source.changes.map { limit })
    }
}

/** The live channels with what is on now on them. */
class LiveStateMerger private constructor() : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(channels: Any?, nowOn: Any?): Any? = ChannelsResult(channels as List<*>, nowOn as Map<*, *>?)

    companion object {
        @JvmField
        val INSTANCE = LiveStateMerger()
    }
}

/** Two values side by side: case 0 the selection and the source's state, case 1 the home rows and the favourites. */
class StateCombiner(arity: Int, completion: uk0?, kind: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = first to second
}

/** The continue-watching titles and the for-you rows side by side. */
class ProgressCombiner(arity: Int, completion: uk0?, kind: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(progress: Any?, forYou: Any?): Any? = progress to forYou
}

/** Resume positions as the stored titles they belong to, with how far the profile got. */
class ProgressMapper(private val repo: RecommendationViewModel, completion: uk0?, kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(positions: Any?): Any? = (positions as List<*>).mapNotNull { value ->
        val position = value as ResumePosition
        repo.mediaRepository.findChannelByKey(position.sourceId, position.stableKey)?.let { channel ->
            val progress = if (position.durationMillis > 0L) position.positionMillis.toFloat() / position.durationMillis else 0f
            ProgressItem(channel, progress.coerceIn(0f, 1f))
        }
    }
}

/** flow { }: the source's stored home rows (popular, you may like). */
class ForYouQuery(private val repo: RecommendationViewModel, private val sourceId: Long, completion: uk0?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(repo.loadCategoryRows(sourceId))
    }
}

/** Builds the category screen's state from the five combined values, in VideoStateLoader's order. */
class UiStateBuilder(
    repo: RecommendationViewModel,
    private val values: List<*>,
    private val label: String,
    private val query: String,
    completion: uk0?,
) {
    fun build(slots: Array<Any?>): CategoryUiState {
        val items = slots[0] as ItemsResult
        val live = slots[1] as ChannelsResult
        val state = slots[2] as Pair<*, *>
        val progress = slots[3] as Pair<*, *>
        val extra = slots[4]
        val rows = if (extra is Pair<*, *>) extra.first else extra
        val favourites = if (extra is Pair<*, *>) extra.second as List<*> else emptyList<Any?>()
        return CategoryUiState(
            label, query, values, items.items, items.paged, live.channels, live.nowOn, state.first, state.second,
            progress.first as List<*>, progress.second as List<*>, rows as List<*>, favourites,
        )
    }
}

/** combine's transform: emits the state built from the latest values. */
class CombineEmitter(completion: uk0?, private val builder: UiStateBuilder, arity: Int) {
    suspend fun emit(collector: FlowCollector<Any?>, slots: Array<Any?>) {
        collector.emit(builder.build(slots))
    }
}

/** Makes the array combine's latest values are kept in. */
class ArrayFactory private constructor() {
    fun make(size: Int): Array<Any?> = arrayOfNulls(size)

    companion object {
        @JvmField
        val INSTANCE = ArrayFactory()
    }
}

object CombineSupport {
    /** Emits to [collector] a value for each new combination of the flows' latest values. */
    suspend fun combineAll(collector: FlowCollector<Any?>, factory: ArrayFactory, emitter: CombineEmitter, flows: Array<Flow<Any?>>) {
        combine(flows.asList()) { latest -> factory.make(latest.size).also { latest.copyInto(it) } }
            .collect { emitter.emit(collector, it) }
    }
}

/** A collector that fails with the error a cancelled collection left (kotlinx's ThrowingCollector). */
class ErrorCollector(val error: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw error
    }
}

/** Map bodies by index (SuspendCollector): 8 names of categories, 12 films and series, 13 titles by name; others pass values on. */
class MappingCollector(private val collector: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(
            when (kind) {
                8 -> (value as List<*>).filter { !(it as String).isBlank() }
                12 -> (value as List<*>).filter { (it as Channel).type != ContentType.LIVE }
                13 -> (value as List<*>).sortedBy { (it as Channel).name }
                else -> value
            }
        )
    }
}

/** Passes each value on unchanged. */
class RelayCollector(private val collector: FlowCollector<Any?>, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}

/** The kinds' empty list (kotlin.collections.EmptyList). */
class EmptyContainer private constructor() {
    companion object {
        @JvmField
        val INSTANCE: List<Any?> = emptyList()
    }
}
