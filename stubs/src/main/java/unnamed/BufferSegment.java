package unnamed;

/**
 * Stands in for Okio's Segment (BufferSegment): 8 KiB of data, its unread bytes from pos to limit, and its
 * place in a buffer's circular list (pop unlinks it and gives the next, push links one after it).
 */
public final class BufferSegment {
    static final int SIZE = 8192;

    public final byte[] data = new byte[SIZE];
    public int pos;
    public int limit;
    BufferSegment next;
    BufferSegment prev;

    /** Unlinks this segment; the next one, or null if this was the only one. */
    public BufferSegment pop() {
        BufferSegment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    /** Links segment after this one and gives it. */
    public BufferSegment push(BufferSegment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}

/** Stands in for Okio's SegmentPool: up to 8 emptied segments kept for reuse. */
final class SegmentPool {
    private static final java.util.ArrayDeque<BufferSegment> FREE = new java.util.ArrayDeque<>();

    private SegmentPool() {
    }

    static synchronized BufferSegment take() {
        BufferSegment segment = FREE.poll();
        return segment != null ? segment : new BufferSegment();
    }

    static synchronized void recycle(BufferSegment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("segment still linked");
        }
        segment.pos = 0;
        segment.limit = 0;
        if (FREE.size() < 8) {
            FREE.push(segment);
        }
    }
}

/** Stands in for Okio's check of Android's "getsockname failed" AssertionError (an I/O failure). */
final class SocketErrors {
    private SocketErrors() {
    }

    static boolean isIoFailure(AssertionError error) {
        return error.getCause() != null && error.getMessage() != null && error.getMessage().contains("getsockname failed");
    }
}
