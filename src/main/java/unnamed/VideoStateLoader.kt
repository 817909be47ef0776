/*
 * Builds the flows a RecommendationViewModel collects for one video id. With caseIndex 0, a
 * Boolean input chooses between an empty list and the content repository's changes mapped through
 * CategoryItemsQuery. Otherwise, an input triple drives five flows: items for the category, live
 * channels, selection and display state, progress, and extra items. These are combined by
 * UiStateBuilder and emitted into the collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class VideoStateLoader(
    private val repo: RecommendationViewModel,
    private val videoId: Long,
    private val caseIndex: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?): Any? {
        if (caseIndex == 0) {
            val flow: Flow<Any?>
            // True emits an empty list; false maps the content source's changes through
            // CategoryItemsQuery.
            if (value as Boolean) {
                flow = BasicFlow(7, emptyList<Any?>())
            } else {
                val contentRepository = repo.contentRepository
                val contentType = repo.args.contentType
                val items = FlowTransforms.mapLatest(
                    contentRepository.source.changes,
                    CategoryItemsQuery(null, contentRepository, videoId, contentType, 1),
                )
                flow = SuspendCollector(items, 0)
            }
            collector.emitAll(flow)
            return Unit
        }
        val clock = repo.clock
        val mediaRepository = repo.mediaRepository
        val args = repo.args
        // The triple carries a values list, a label and a query string; only ordinals 1 and 2 use
        // the query to select items, while all three go to UiStateBuilder.
        val triple = value as ValueTriple
        val values = triple.first as List<*>
        val label = triple.second as String
        val query = triple.third as String
        // Category ordinals 0 to 4 each choose an item source; any other ordinal calls
        // Failures.noMatchingBranch and returns null without emitting.
        val itemsFlow: Flow<Any?> = when (args.category.ordinal) {
            0 -> BasicFlow(7, ItemsResult(emptyList<Any?>(), true))
            1 -> ItemsMapFlow(
                MediaRepository.itemsMatching(repo.mediaRepository, videoId, args.contentType, query, 8),
                3,
            )
            2 -> {
                val searched = FlowTransforms.mapLatest(
                    mediaRepository.source.changes,
                    SearchQuery(0, videoId, null, mediaRepository, query),
                )
                ItemsMapFlow(FlowOps.runOn(SuspendCollector(searched, 4), mediaRepository.executionContext), 0)
            }
            // items from the last 30 days
            3 -> ItemsMapFlow(mediaRepository.itemsSince(videoId, (clock.now() as Number).toLong() - 2592000000L), 1)
            // Ordinal 4 reads the same 30-day window as ordinal 3 but maps it with a different
            // ItemsMapFlow code.
            4 -> ItemsMapFlow(mediaRepository.itemsSince(videoId, (clock.now() as Number).toLong() - 2592000000L), 2)
            else -> {
                Failures.noMatchingBranch()
                return null
            }
        }
        val liveFlow: Flow<Any?>
        // Live channels are queried only for live content; other types get a placeholder flow
        // holding a ChannelsResult with an empty container.
        if (args.contentType == ContentType.LIVE) {
            val liveRepository = repo.liveRepository
            val channels = FlowTransforms.mapLatest(
                BasicFlow(8, LiveChannelsQuery(liveRepository, null, 25)),
                RepositoryQuery(1, videoId, null, liveRepository),
            )
            liveFlow = CombinedFlow(channels, repo.liveState, LiveStateMerger.INSTANCE, 0)
        } else {
            liveFlow = BasicFlow(7, ChannelsResult(EmptyContainer.INSTANCE, null))
        }
        val stateFlow = CombinedFlow(repo.selectionState, repo.displayState, StateCombiner(3, null, 0), 0)
        val category = args.category
        val inProgressCategory = RecommendationViewModel.PROGRESS_CATEGORIES.contains(category)
        val progressFlow: Flow<Any?>
        // Progress is loaded only for non-live content in a progress category or FOR_YOU; FOR_YOU
        // covers both VOD and SERIES, while other categories use only the current content type.
        if ((inProgressCategory || category == CategoryType.FOR_YOU) && args.contentType != ContentType.LIVE) {
            val progress = if (category == CategoryType.FOR_YOU) {
                ProgressRepository.progressForTypes(
                    repo.progressRepository,
                    videoId,
                    listOf(ContentType.VOD, ContentType.SERIES),
                )
            } else {
                ProgressRepository.progressForType(repo.progressRepository, videoId, args.contentType)
            }
            progressFlow = TransformedFlow(progress, ProgressMapper(repo, null, 0), 3)
        } else {
            progressFlow = BasicFlow(7, emptyList<Any?>())
        }
        // Only FOR_YOU runs its own ForYouQuery; every other category pairs progress with an empty
        // list.
        val forYouFlow: Flow<Any?> = if (args.category != CategoryType.FOR_YOU) {
            BasicFlow(7, emptyList<Any?>())
        } else {
            BasicFlow(8, ForYouQuery(repo, videoId, null))
        }
        val progressState = CombinedFlow(progressFlow, forYouFlow, ProgressCombiner(3, null, 0), 0)
        var extraFlow: Flow<Any?> = repo.itemsFlow
        // For FOR_YOU, the repository's items flow is also combined with recent media mapped from
        // source changes.
        if (args.category == CategoryType.FOR_YOU) {
            val recent = FlowTransforms.mapLatest(
                mediaRepository.source.changes,
                RepositoryQuery(0, videoId, null, mediaRepository),
            )
            extraFlow = CombinedFlow(extraFlow, SuspendCollector(recent, 3), StateCombiner(3, null, 1), 0)
        }
        val builder = UiStateBuilder(repo, values, label, query, null)
        // Every branch above assigns a flow, so combineAll receives all five, in this order.
        val flows = arrayOf<Flow<Any?>>(itemsFlow, liveFlow, stateFlow, progressState, extraFlow)
        // A collector that already holds an error rethrows it here instead of starting the
        // combine.
        if (collector is ErrorCollector) {
            throw collector.error
        }
        CombineSupport.combineAll(collector, ArrayFactory.INSTANCE, CombineEmitter(null, builder, 3), flows)
        return Unit
    }
}
