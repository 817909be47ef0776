/*
 * A DataSink with two behaviours, chosen by the constructor and recorded in kind. Kind 0 forwards
 * write, flush and close to a wrapped sink. On an IOException it marks itself closed and hands the
 * error to an ErrorHandler instead of throwing, and later writes then discard their bytes. Kind 1
 * writes straight to a StreamCodec's connection sink and exposes a DelegatingDeadline over that
 * sink's downstream timeout. On close it flushes, detaches that deadline and sets the codec's
 * state to 3.
 */
package unnamed;

import java.io.IOException;

public final class GuardedSink implements DataSink {

    /**
     * 0 from the wrapping constructor and 1 from the codec constructor; every method treats any
     * value other than 0 as kind 1.
     */
    public final int kind;
    /**
     * Holds a DataSink in kind 0 and a DelegatingDeadline in kind 1.
     */
    public final Object delegate;
    /**
     * Holds the ErrorHandler in kind 0 and the StreamCodec in kind 1.
     */
    public final Object owner;
    /**
     * In kind 0 it is set by the first IOException and affects only write; in kind 1 it is set by
     * the first close and turns later writes, flushes and closes into no-ops.
     */
    public boolean closed;

    public GuardedSink(StreamCodec codec) {
        this.kind = 1;
        this.owner = codec;
        // The wrapper lets close detach the downstream timeout later by repointing its delegate.
        this.delegate = new DelegatingDeadline(((BufferedOutput) codec.connection.sink).downstream.timeout());
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                try {
                    // Lets the IOException handler compile when close() declares no checked exception.
                    if (false) {
                        throw (IOException) null;
                    }
                    ((DataSink) this.delegate).close();
                    return;
                } catch (IOException e) {
                    // Marking closed before reporting makes later writes skip their bytes instead
                    // of reaching the failed sink again.
                    this.closed = true;
                    ((ErrorHandler) this.owner).onError(e);
                    return;
                }
            default:
                StreamCodec codec = (StreamCodec) this.owner;
                // A second close returns here, so the flush and the state change happen only once.
                if (this.closed) {
                    return;
                }
                this.closed = true;
                ((BufferedOutput) codec.connection.sink).flush();
                DelegatingDeadline forwarding = (DelegatingDeadline) this.delegate;
                Deadline previous = forwarding.delegate;
                // The swap happens before the old deadline is cleared, so anything reading the
                // wrapper afterwards sees Deadline.NONE.
                forwarding.delegate = Deadline.NONE;
                previous.clearTimeout();
                previous.clearDeadline();
                codec.state = 3;
                return;
        }
    }

    @Override
    public final void flush() {
        switch (this.kind) {
            case 0:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    ((DataSink) this.delegate).flush();
                    return;
                } catch (IOException e) {
                    this.closed = true;
                    ((ErrorHandler) this.owner).onError(e);
                    return;
                }
            default:
                if (this.closed) {
                    return;
                }
                ((BufferedOutput) ((StreamCodec) this.owner).connection.sink).flush();
                return;
        }
    }

    @Override
    public final Deadline timeout() {
        switch (this.kind) {
            case 0:
                return ((DataSink) this.delegate).timeout();
            default:
                return (DelegatingDeadline) this.delegate;
        }
    }

    @Override
    public final void write(long byteCount, SegmentBuffer source) {
        switch (this.kind) {
            case 0:
                // After a failure the bytes are still consumed from source, so the caller's buffer
                // does not keep them.
                if (this.closed) {
                    source.skip(byteCount);
                    return;
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    ((DataSink) this.delegate).write(byteCount, source);
                    return;
                } catch (IOException e) {
                    this.closed = true;
                    ((ErrorHandler) this.owner).onError(e);
                    return;
                }
            default:
                if (!this.closed) {
                    // Checks offset 0 and byteCount against the source size before forwarding.
                    ByteRanges.checkOffsetAndCount(source.size, 0L, byteCount);
                    ((BufferedOutput) ((StreamCodec) this.owner).connection.sink).write(byteCount, source);
                    return;
                }
                // A write after close is only logged: nothing is thrown, and the source bytes stay
                // in place, unlike the skip in kind 0.
                ErrorLogger.log("closed");
                return;
        }
    }

    /**
     * closed starts false; any IOException from sink is routed to errorHandler.
     */
    public GuardedSink(DataSink sink, ErrorHandler errorHandler) {
        this.kind = 0;
        this.delegate = sink;
        this.owner = errorHandler;
    }
}
