package unnamed;

/** Stands in for Protobuf-lite's ByteString.checkRange: the length of [start, end) within size, or an IndexOutOfBoundsException. */
public final class ImmutableBytes {
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            throw new IndexOutOfBoundsException("Range [" + start + ", " + end + ") out of bounds for size " + size);
        }
        return length;
    }
}
