package unnamed

// Stands in for Ktor io's ByteReadChannel under the copy's names (closedCause, readBuffer,
// isClosedForRead, awaitContent); ByteQueue is kotlinx-io's Buffer, the real one.
typealias ByteQueue = kotlinx.io.Buffer

interface ReadableChannel {
    fun fail(e: Throwable)

    fun failure(): Throwable?

    fun readBuffer(): ByteQueue

    fun exhausted(): Boolean

    suspend fun request(i: Int): Boolean
}

/** Ktor io's Buffer.isEmpty (internal to Ktor). */
fun ByteQueue.isEmpty(): Boolean = exhausted()
