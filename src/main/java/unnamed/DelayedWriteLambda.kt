/*
 * Runs three steps as a state machine on label: a call to fs.x with ha0.a, then a call on target
 * with state, then a write of state to owner. variant picks the field that is written: 0 writes
 * lastSentPrimary and any other value writes lastSentSecondary. When a step returns
 * COROUTINE_SUSPENDED, x returns it at once, and a later resume re-enters x with the advanced
 * label. invoke casts its first argument to a CoroutineScope, builds a fresh copy through u and
 * starts that copy.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Waits, emits [state] into [target] and then records it on [owner].
 */
class DelayedWriteLambda(
    private val target: dv2,
    private val state: RefreshEvent,
    private val owner: StateController,
    completion: uk0?,
    private val variant: Int
) : un4(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not started, 1 means after the first call and 2 means after the call on target; any
     * other value reaches the error branch, which returns null.
     */
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        val scope = p1 as CoroutineScope
        val completion = p2 as uk0
        when (variant) {
            // Both arms do the same thing, because the copy from u already carries variant; u
            // ignores the scope it is given.
            0 -> return (u(completion, scope) as DelayedWriteLambda).x(unit)
            else -> return (u(completion, scope) as DelayedWriteLambda).x(unit)
        }
    }

    /**
     * Only the completion changes between the original and the copy. variant is reduced to 0 or 1,
     * so a variant of 5 yields a copy with variant 1.
     */
    override fun u(p1: uk0, p2: Any?): uk0 {
        when (variant) {
            0 -> {
                return DelayedWriteLambda(target, state, owner, p1, 0)
            }
            else -> {
                return DelayedWriteLambda(target, state, owner, p1, 1)
            }
        }
    }

    override fun x(p1: Any?): Any? {
        val variant = this.variant
        val unit: Any? = Unit
        val owner = this.owner
        val target = this.target
        val suspended = COROUTINE_SUSPENDED
        val state = this.state
        when (variant) {
            0 -> {
                val step = this.label
                if (step != 0) {
                    if (step != 1) {
                        if (step == 2) {
                            hs2.s(p1)
                            owner.lastSentPrimary = state
                            return unit
                        }
                        g21.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    hs2.s(p1)
                } else {
                    hs2.s(p1)
                    val delay = ha0.a
                    // label is advanced before each call so that, if the call suspends, the resume
                    // lands on the next step instead of repeating this one.
                    this.label = 1
                    if (fs.x(delay, this) == suspended) {
                        return suspended
                    }
                }
                this.label = 2
                if (target.a(state, this) == suspended) {
                    return suspended
                }
                // This line is reached when the call on target did not suspend; otherwise the same
                // write happens in the step 2 branch on resume, so each run writes owner once.
                owner.lastSentPrimary = state
                return unit
            }
            else -> {
                val step = this.label
                if (step != 0) {
                    if (step != 1) {
                        if (step == 2) {
                            hs2.s(p1)
                            owner.lastSentSecondary = state
                            return unit
                        }
                        g21.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    hs2.s(p1)
                } else {
                    hs2.s(p1)
                    val delay = ha0.a
                    this.label = 1
                    if (fs.x(delay, this) == suspended) {
                        return suspended
                    }
                }
                this.label = 2
                if (target.a(state, this) == suspended) {
                    return suspended
                }
                // This is the same path as variant 0, but the result lands in lastSentSecondary
                // instead.
                owner.lastSentSecondary = state
                return unit
            }
        }
    }
}
