/*
 * Builds a channel query for one fixed channel, category and group, and forwards it into a flow
 * collector; the query is observed against three tables. invoke takes a collector, a Boolean input
 * and a completion, copies itself with them and then runs x. x is a small state machine driven by
 * label.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.FlowCollector
import unnamed.category.ChannelQuery

class CategoryChannelsCollector(
    completion: uk0?,
    private val repository: ChannelRepository,
    private val channelId: Long,
    private val categoryId: Long,
    private val groupId: Long
) : un4(3, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 means x has not started and 1 means the forwarding call is pending; any other value takes
     * the error branch and x returns null.
     */
    var label: Int = 0
    var collector: FlowCollector<Any?>? = null
    var input: Any? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val collector = p1 as FlowCollector<Any?>
        val completion = p3 as uk0
        val categoryId = this.categoryId
        val groupId = this.groupId
        // Each call gets its own instance, so label, collector and input are never shared between
        // two runs.
        val lambda = CategoryChannelsCollector(completion, repository, channelId, categoryId, groupId)
        lambda.collector = collector
        lambda.input = p2
        return lambda.x(Unit)
    }

    override fun x(p1: Any?): Any? {
        val collector = this.collector
        val input = this.input
        val step = this.label
        if (step != 0) {
            if (step != 1) {
                g21.m("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            hs2.s(p1)
        } else {
            hs2.s(p1)
            // The input must be a Boolean or the cast throws; true reaches ChannelQuery as 1 and
            // false as 0.
            val flag = if ((input as Boolean)) 1 else 0
            // Observes the query and re-runs it whenever one of these tables changes.
            val query = wx4.Z(
                (repository.dao as ChannelsDao_Impl).database,
                arrayOf("channels", "favorites", "category_overrides"),
                ChannelQuery(channelId, categoryId, groupId, flag)
            )
            // Fields are cleared and label is set to 1 before the forwarding call, so a later
            // resume goes straight to the step 1 branch and returns Unit.
            this.collector = null
            this.input = null
            this.label = 1
            val emitted = hi0.s(collector, query, this)
            val suspended = COROUTINE_SUSPENDED
            if (emitted == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
