package unnamed.lib;

import unnamed.IoTimeout;
import unnamed.SegmentBuffer;

/**
 * Stands in for Okio's Source as the copy of Okio's InputStreamSource implements it (ByteSource there): read
 * up to byteCount bytes into a segment buffer (-1 at the end), its timeout, close. unnamed.ByteSource is
 * Ktor's byte-array content, so InputStreamSource imports this one.
 */
public interface ByteSource {
    long read(long byteCount, SegmentBuffer sink);

    void close() throws java.io.IOException;

    IoTimeout timeout();
}
