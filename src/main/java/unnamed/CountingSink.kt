/*
 * Wraps an upstream channel and moves its buffered bytes into a local ByteQueue, so it can total
 * in consumed how many bytes callers have taken out of that queue. Failure calls go straight to
 * upstream. Each read path calls accumulate first, and rebase only counts removals made since the
 * previous count was stored.
 */
package unnamed

internal class CountingSink(
    private val upstream: ReadableChannel,
) : ReadableChannel {

    private val buffer = ByteQueue()

    override fun fail(e: Throwable) {
        upstream.fail(e)
    }

    override fun failure(): Throwable? {
        return upstream.failure()
    }

    private var count: Long = 0L

    internal var consumed = 0L

    internal fun accumulate() {
        rebase()
        count += buffer.transferFrom(upstream.readBuffer())
    }

    // Adds the bytes read out of the buffer since the last call to the consumed total.
    internal fun rebase() {
        val size = buffer.size
        // For example, with count 10 and 4 bytes left in the buffer, consumed grows by 6 and count
        // becomes 4.
        this.consumed += count - size
        count = size
    }

    override fun readBuffer(): ByteQueue {
        accumulate()
        return buffer
    }

    override fun exhausted(): Boolean {
        return buffer.isEmpty() && upstream.exhausted()
    }

    override suspend fun request(i: Int): Boolean {
        accumulate()
        if (buffer.size >= i) return true
        if (!upstream.request(i)) return false
        accumulate()
        return true
    }
}
