/*
 * Wraps a suspending block together with a kind. Kinds 0 and 1 run the block directly. Any other
 * kind, including the default of 2 from the secondary constructor, first needs the receiver to be
 * a CoroutineScope whose context holds a TransactionElement.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TransactionLambda(
    val kind: Int,
    val block: suspend () -> Any?,
) {
    constructor(block: suspend () -> Any?) : this(2, block)

    suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> return block()
            1 -> return block()
            else -> {
                // The block may only run inside a transaction scope.
                if ((receiver as CoroutineScope).coroutineContext[TransactionElement] == null) {
                    error("Expected a TransactionElement in the CoroutineContext but none was found.")
                }
                return block()
            }
        }
    }
}
