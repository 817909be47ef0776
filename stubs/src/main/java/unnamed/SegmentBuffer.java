package unnamed;

/**
 * Stands in for Okio's Buffer as the copies of its sources and sinks use it (InputStreamSource): a circular
 * list of 8 KiB segments from head, the byte count (size), a tail segment with room for more bytes
 * (writableSegment) and skip.
 */
public final class SegmentBuffer {
    public BufferSegment head;
    public long size;

    /** The tail segment if it has minCapacity bytes of room, else a new segment pushed after it. */
    public BufferSegment writableSegment(int minCapacity) {
        if (minCapacity < 1 || minCapacity > BufferSegment.SIZE) {
            throw new IllegalArgumentException("unexpected capacity");
        }
        if (head == null) {
            BufferSegment segment = SegmentPool.take();
            segment.next = segment;
            segment.prev = segment;
            head = segment;
            return segment;
        }
        BufferSegment tail = head.prev;
        if (tail.limit + minCapacity > BufferSegment.SIZE) {
            tail = tail.push(SegmentPool.take());
        }
        return tail;
    }

    /** Drops byteCount bytes from the head, recycling the segments emptied. */
    public void skip(long byteCount) {
        long left = byteCount;
        while (left > 0) {
            BufferSegment segment = head;
            if (segment == null) {
                throw new java.io.UncheckedIOException(new java.io.EOFException());
            }
            int count = (int) Math.min(left, segment.limit - segment.pos);
            size -= count;
            left -= count;
            segment.pos += count;
            if (segment.pos == segment.limit) {
                head = segment.pop();
                SegmentPool.recycle(segment);
            }
        }
    }
}
