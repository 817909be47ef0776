/*
 * Turns a selection into a flow and forwards that flow into a collector, with variant choosing
 * both the input shape and the flow that is built. Variant 0 reads a nullable Selection. It yields
 * fixed display options, or, for an item, a list combined from the presenter's source, filter and
 * query state. Variant 1 reads a Triple of a selection and two strings, and yields paged channel
 * data from the presenter's repository or an empty page. Both variants are one-step state machines
 * on label: invoke copies the instance with the collector and input, and x builds the flow, clears
 * its fields and forwards.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserSyncLambda(
    completion: uk0?,
    private val presenter: Presenter,
    private val variant: Int
) : un4(3, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 before x starts and 1 while the forwarding call is pending; any other value takes the
     * error branch and x returns null.
     */
    var label: Int = 0
    var collector: FlowCollector<Any?>? = null
    var input: Any? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        val presenter = this.presenter
        val collector = p1 as FlowCollector<Any?>
        val completion = p3 as uk0
        // Each invocation gets a fresh instance with the same variant, so label, collector and
        // input belong to one run.
        when (variant) {
            0 -> {
                val lambda = UserSyncLambda(completion, presenter, 0)
                lambda.collector = collector
                lambda.input = p2
                return lambda.x(unit)
            }
            else -> {
                val lambda = UserSyncLambda(completion, presenter, 1)
                lambda.collector = collector
                lambda.input = p2
                return lambda.x(unit)
            }
        }
    }

    override fun x(p1: Any?): Any? {
        val variant = this.variant
        var result: Any? = Unit
        // This empty list is the initial source in variant 0 and the empty page in variant 1.
        val empty = emptyList<Any?>()
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val step = this.label
                if (step != 0) {
                    if (step == 1) {
                        hs2.s(p1)
                    } else {
                        g21.m("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    hs2.s(p1)
                    val collector = this.collector
                    val selection = this.input as Selection?
                    val itemSelection: ItemSelection? = if (selection is ItemSelection) {
                        selection
                    } else {
                        null
                    }
                    // id is non-null only for an ItemSelection.
                    val id: Long? = if (itemSelection != null) {
                        itemSelection.id
                    } else {
                        null
                    }
                    val flow: Flow<Any?>
                    // GlobalSelection is checked before id, so it gets the 16382 options even
                    // though it has no id. A null selection, or any other selection that is not an
                    // item, gets the 16380 options.
                    if (selection is GlobalSelection) {
                        val options = DisplayOptions(16382, true, false)
                        flow = r60(7, options)
                    } else if (id == null) {
                        val options = DisplayOptions(16380, false, false)
                        flow = r60(7, options)
                    } else {
                        val itemId: Long = id
                        val types = Presenter.EXTRA_TYPES
                        val presenter = this.presenter
                        // Only some source types load extra entries; the rest start from an empty list.
                        val source: Flow<Any?> = if (types.contains(presenter.source.type)) {
                            ne1.a(presenter.preferences.values, PresenterLoadLambda(null, presenter, itemId, 0))
                        } else {
                            r60(7, empty)
                        }
                        val filter = presenter.filterState
                        val query = presenter.queryState
                        val mapping = MappingLambda(17)
                        // The query state goes through wd1 with MappingLambda(17) and then r60(4,
                        // ...) before it joins the source and the filter in f83.k. The combined
                        // result then passes through PresenterLoadLambda in variant 1 for the same
                        // itemId.
                        val mappedQuery = wd1(mapping, query, null)
                        val combined = ne1.a(
                            f83.k(source, filter, r60(4, mappedQuery), FilterCombineLambda(4, null, 0)),
                            PresenterLoadLambda(null, presenter, itemId, 1)
                        )
                        val startLambda = ListStartLambda(2, null, 0)
                        // ae1 with ListStartLambda wraps the combined flow, and the result is what
                        // the collector receives for an item selection.
                        flow = ae1(startLambda, combined)
                    }
                    // Fields are cleared and label is set before the forwarding call, so a resume
                    // lands in the step 1 branch and leaves result as Unit.
                    this.collector = null
                    this.input = null
                    this.label = 1
                    if (hi0.s(collector, flow, this) == suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                val step = this.label
                if (step != 0) {
                    if (step == 1) {
                        hs2.s(p1)
                    } else {
                        g21.m("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    hs2.s(p1)
                    val collector = this.collector
                    // The triple's first, second and third hold the selection, an optional string and a
                    // required string. The cast of third throws if it is null.
                    val triple = this.input as Triple<*, *, *>
                    // selection may be null or something other than an ItemSelection; both cases
                    // lead to the empty page below.
                    val selection = triple.first as Selection?
                    val first = triple.second as String?
                    val second = triple.third as String
                    val itemSelection: ItemSelection? = if (selection is ItemSelection) {
                        selection
                    } else {
                        null
                    }
                    val id: Long? = itemSelection?.id
                    val flow: Flow<Any?>
                    if (id != null) {
                        val itemId: Long = id
                        val presenter = this.presenter
                        val repository = presenter.repository
                        val key = presenter.source.key
                        // For an item, the repository's settings values, favorites and overrides
                        // are combined by SettingsCombiner. They are then passed, with itemId, the
                        // source key and both strings, to ChannelPagesLambda, and rq0.r is applied
                        // with the repository's ioDispatcher.
                        flow = rq0.r(
                            ne1.a(
                                f83.k(repository.settingsSource.values, repository.favorites, repository.overrides, SettingsCombiner.INSTANCE),
                                ChannelPagesLambda(null, repository, itemId, key, first, second)
                            ),
                            repository.ioDispatcher
                        )
                    } else {
                        // Nothing selected: emit an empty paged list.
                        val emptyPage = g63(empty)
                        val pages = r60(7, emptyPage)
                        val fallback = oi2(10)
                        val primaryDefault = c73.e
                        val secondaryDefault = c73.f
                        // The empty page, c73's e and f defaults and oi2(10) are wrapped into one
                        // value, which r60(7, ...) then turns into the flow.
                        val pagingData = c73(pages, primaryDefault, secondaryDefault, fallback)
                        flow = r60(7, pagingData)
                    }
                    this.collector = null
                    this.input = null
                    this.label = 1
                    if (hi0.s(collector, flow, this) == suspended) {
                        result = suspended
                    }
                }
                // The result is Unit when the forwarding call finishes or on resume at step 1, the
                // suspended marker when it suspends, and null on the error branch.
                return result
            }
        }
    }
}
