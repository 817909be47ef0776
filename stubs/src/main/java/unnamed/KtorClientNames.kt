// Stands in for the Ktor client internals that the compiled plugin lambdas in ResumeFlowLambda
// (bodies 5 to 7) call under invented names. Nothing in the app runs those bodies: its client has
// Ktor's own plugins (createHttpClient).
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

/** Ktor's ClientPluginBuilder as the request lifecycle plugin's lambda reads its client. */
typealias EngineHolder = Pipeline

/** HttpCallValidator's validateResponse (invented name): each validator on the response, in order. */
object Validation {
    @JvmStatic
    fun validate(validators: List<*>?, response: Any?, continuation: Continuation): Any? =
        (suspend {
            @Suppress("UNCHECKED_CAST")
            for (validator in validators!!) (validator as suspend (Any?) -> Unit)(response)
        }).startCoroutineUninterceptedOrReturn(continuation)
}

/** The request's execution job (a CompletableJob under the client's job); completeWith fails it. */
class RequestJob(parent: Job?) : CompletableJob by Job(parent) {
    fun completeWith(state: FailedState): Boolean = completeExceptionally(state.cause)
}

/**
 * attachToClientEngineJob's completion handlers (invented name): 22 ends the request job with the
 * client's job, 23 drops that handler when the request job ends.
 */
class JobHandler(private val kind: Int, private val target: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (kind == 23) {
            (target as DisposableHandle).dispose()
        } else if (cause != null) {
            (target as Job).cancel(kotlinx.coroutines.CancellationException("Engine failed", cause))
        } else {
            (target as CompletableJob).complete()
        }
    }
}

/** Ktor's HttpSend Sender (invented name): execute sends the request, with the caller's continuation. */
interface SendScope {
    fun execute(request: RequestBuilder?, continuation: Continuation): Any?
}

/** The proceed function a Ktor hook handler gets (invented name): run, with the caller's continuation. */
interface SuspendAction {
    fun run(continuation: Continuation): Any?
}
