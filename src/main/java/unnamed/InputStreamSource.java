/*
 * Adapts a blocking InputStream to the ByteSource read contract. Each read checks the timeout
 * deadline, fills at most one 8192-byte segment of the sink and adds the bytes read to the sink's
 * size. End of stream is returned as -1, after an empty head segment is unlinked and recycled.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import unnamed.lib.ByteSource;

public final class InputStreamSource implements ByteSource {
    public final InputStream stream;
    public final IoTimeout timeoutSource;

    public InputStreamSource(InputStream inputStream, IoTimeout timeout) {
        inputStream.getClass();
        this.stream = inputStream;
        this.timeoutSource = timeout;
    }

    @Override
    public final long read(long byteCount, SegmentBuffer sink) {
        try {
            sink.getClass();
            // A zero request returns 0 without checking the deadline or touching the stream.
            if (byteCount == 0) {
                return 0L;
            }
            if (byteCount >= 0) {
                try {
                    this.timeoutSource.checkDeadline();
                    BufferSegment segment = sink.writableSegment(1);
                    // A read is capped at the free space of one segment; for example, limit 8000
                    // and byteCount 1000 read at most 192 bytes.
                    int toRead = (int) Math.min(byteCount, 8192 - segment.limit);
                    int read = this.stream.read(segment.data, segment.limit, toRead);
                    if (read == -1) {
                        // If the segment holds no unread bytes, it is unlinked from the head and
                        // returned to the pool before -1 is reported.
                        if (segment.pos == segment.limit) {
                            sink.head = segment.pop();
                            SegmentPool.recycle(segment);
                        }
                        return -1L;
                    }
                    segment.limit += read;
                    long currentBytes = read;
                    sink.size += currentBytes;
                    return currentBytes;
                } catch (AssertionError e) {
                    // An AssertionError that SocketErrors classifies as an I/O failure is rethrown
                    // as an IOException; any other AssertionError propagates unchanged.
                    if (SocketErrors.isIoFailure(e)) {
                        throw new IOException(e);
                    }
                    throw e;
                }
            }
            // A negative byteCount ends up here and is reported through ErrorLogger.failArgument,
            // with the value in the message.
            ErrorLogger.failArgument(StringHelpers.concatLong("byteCount < 0: ", byteCount));
            return 0L;
        } catch (Exception e2) {
            // Lets checked exceptions such as IOException escape read even though read does not
            // declare them.
            throw rethrow(e2);
        }
    }

    @Override
    public final void close() throws IOException {
        this.stream.close();
    }

    @Override
    public final IoTimeout timeout() {
        return this.timeoutSource;
    }

    @Override
    public final String toString() {
        return "source(" + this.stream + ")";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and is erased at run time, so the same exception object is thrown
        // without being wrapped.
        throw (T) thrown;
    }
}
