/*
 * Pairs an integer tag with a ByteBuffer; both fields are set once, at construction.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferChunk {
    public final int tag;
    public final ByteBuffer buffer;

    public BufferChunk (int n, ByteBuffer byteBuffer) {
        this.tag = n;
        this.buffer = byteBuffer;
    }
}
