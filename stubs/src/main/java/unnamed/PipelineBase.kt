package unnamed

import kotlinx.coroutines.CoroutineScope

// Stands in for Ktor utils' PipelineContext (its execute is internal to Ktor, so the copy can't
// extend the real one): the subject and the interceptor-chain steps.
abstract class PipelineBase(val context: Any) : CoroutineScope {
    abstract val subject: Any

    abstract suspend fun execute(initial: Any): Any

    abstract suspend fun proceed(): Any

    abstract suspend fun proceedWith(subject: Any): Any
}
