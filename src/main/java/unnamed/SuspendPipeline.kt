/*
 * Runs a list of suspend interceptors in order over one shared subject. execute resets the
 * position and subject, and proceed then runs the rest of the interceptors. Each one gets the
 * pipeline and the current subject, and can replace the subject through proceedWith. An index of
 * -1 marks the pipeline as finished.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class SuspendPipeline(
    context: Any,
    private val items: List<suspend (SuspendPipeline, Any) -> Any?>,
    initial: Any,
    override val coroutineContext: CoroutineContext
) : PipelineBase(context) {
    // Index of the next interceptor to run; -1 once the pipeline has finished
    private var index: Int = 0
    private var current: Any = initial

    override suspend fun execute(initial: Any): Any {
        index = 0
        current = initial
        return proceed()
    }

    override val subject: Any
        get() = current

    override suspend fun proceed(): Any {
        val index = index
        // Once the pipeline is finished, later calls just return the subject.
        if (index < 0) {
            return current
        }
        if (index >= items.size) {
            this.index = -1
            return current
        }
        return processNext()
    }

    override suspend fun proceedWith(subject: Any): Any {
        current = subject
        return proceed()
    }

    suspend fun processNext(): Any {
        while (true) {
            val index = index
            // If an interceptor calls proceed itself, it runs the rest of the list, and this loop
            // then finds -1 and stops.
            if (index != -1) {
                if (index < items.size) {
                    val f = items[index]
                    this.index = index + 1
                    // Interceptors change the subject through proceedWith, not by returning it
                    f.invoke(this, current)
                    continue
                }
                this.index = -1
            }
            return current
        }
    }
}
