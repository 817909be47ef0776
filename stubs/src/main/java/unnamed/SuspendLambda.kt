// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda, which Kotlin code can't name: a
// suspend lambda's continuation whose body is invokeSuspend, given the result in its raw form
// (the value, or the failure that ResultKt.throwOnFailure throws), as compiled lambdas take it.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class SuspendLambda(@Suppress("UNUSED_PARAMETER") arity: Int, private val completion: Continuation?) : Continuation {
    abstract fun invokeSuspend(result: Any?): Any?

    /** A fresh instance bound to the call's value (here the completion comes first); not every lambda has one. */
    open fun create(completion: Continuation, value: Any?): Continuation =
        throw UnsupportedOperationException("create(Continuation;Any?) has not been overridden")

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.exceptionOrNull()?.let { ResultKt.createFailure(it) } ?: result.getOrNull())
        } catch (e: Throwable) {
            completion!!.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(outcome))
    }
}
