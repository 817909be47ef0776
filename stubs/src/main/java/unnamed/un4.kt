// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under the name its callers use: x is
// invokeSuspend (given the raw result) and u is create. Written in Kotlin so that Kotlin subclasses
// see invokeSuspend implemented; the real class is internal to the stdlib, hence the suppressions.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation

abstract class un4(arity: Int, completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion) {

    abstract fun x(p1: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    open fun u(p1: Continuation<Any?>, p2: Any?): Continuation<Any?> =
        super.create(p2, p1) as Continuation<Any?>

    @Suppress("UNCHECKED_CAST")
    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        u(completion as Continuation<Any?>, value) as Continuation<Unit>

    final override fun invokeSuspend(result: Result<Any?>): Any? = x(result.value)
}
