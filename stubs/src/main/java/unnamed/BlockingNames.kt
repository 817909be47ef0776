// Stands in for kotlinx.coroutines' runBlocking (Blocking.run), the suspend block it runs
// (SuspendBlock: a `suspend () -> T`) and the lambda that calls it (BlockRunner; its last argument
// is the compiled lambda's case number).
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

interface SuspendBlock : Function1<kotlin.coroutines.Continuation<Any?>, Any?>

class BlockRunner(private val block: SuspendBlock, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = (block as suspend () -> Any?).invoke()
}

object Blocking {
    @JvmStatic
    fun run(context: CoroutineContext, block: BlockRunner): Any? = runBlocking(context) { block(this) }
}
