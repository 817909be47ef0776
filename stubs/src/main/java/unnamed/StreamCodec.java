package unnamed;

/**
 * Stands in for the parts of OkHttp's Http1ExchangeCodec its known-length request body sink (GuardedSink kind
 * 1) uses: the connection's sink (BufferedOutput, Okio's BufferedSink over the socket's DataSink: here each
 * write and flush goes straight on to it), and the codec's state (3: the request body is written).
 */
public final class StreamCodec {
    public final CodecConnection connection;
    public int state;

    public StreamCodec(CodecConnection connection) {
        this.connection = connection;
    }
}

final class CodecConnection {
    final Object sink;

    CodecConnection(BufferedOutput sink) {
        this.sink = sink;
    }
}

final class BufferedOutput {
    final DataSink downstream;

    BufferedOutput(DataSink downstream) {
        this.downstream = downstream;
    }

    void write(long byteCount, SegmentBuffer source) {
        downstream.write(byteCount, source);
    }

    void flush() {
        downstream.flush();
    }
}

/** Stands in for FaultHidingSink's onException callback (GuardedSink kind 0). */
interface ErrorHandler {
    void onError(java.io.IOException e);
}

/** Stands in for Okio's checkOffsetAndCount under the name ByteRanges. */
final class ByteRanges {
    private ByteRanges() {
    }

    static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
