/*
 * Exposes a window of a shared byte array, starting at offset and running for length bytes,
 * through the ArrayBackedBytes interface. Every index these methods take is relative to the window
 * start and is shifted by offset before the array is read.
 */
package unnamed;

public final class ByteSlice extends ArrayBackedBytes {
    public final int offset;
    public final int length;

    public ByteSlice(byte[] data, int windowStart, int windowLength) {
        super(data);
        ImmutableBytes.checkRange(windowStart, windowStart + windowLength, data.length);
        this.offset = windowStart;
        this.length = windowLength;
    }

    @Override
    public final byte byteAt(int relative) {
        int b = this.length;
        // The OR is negative if relative is negative or if relative is at least length. For
        // example, length 4 and relative 4 give 4 - 5 = -1, so the access is rejected.
        if (((b - (relative + 1)) | relative) < 0) {
            if (relative >= 0) {
                throw new ArrayIndexOutOfBoundsException(HashCombiner.concatTwoInts(relative, b, "Index > length: ", ", "));
            }
            throw new ArrayIndexOutOfBoundsException(HashCombiner.concatInt("Index < 0: ", relative));
        }
        return bytes[this.offset + relative];
    }

    @Override
    public final byte byteAtUnchecked(int index) {
        // There is no bounds check here, so the caller must pass an index inside the window.
        return bytes[this.offset + index];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final void copyTo(int count, byte[] dest) {
        // Copies the first count bytes of the window to the start of dest; count is not checked
        // against length.
        System.arraycopy(bytes, this.offset, dest, 0, count);
    }
}
