package unnamed;

/**
 * Stands in for Okio's Sink as the copies of OkHttp's sinks (GuardedSink) call it (DataSink): write byteCount
 * bytes from a segment buffer, flush, close, and its timeout (Deadline).
 */
public interface DataSink {
    void write(long byteCount, SegmentBuffer source);

    void flush();

    void close();

    Deadline timeout();
}
