/*
 * Wraps another stream and passes every read, skip and close straight to it, changing only what
 * available() reports.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Delegating stream that reports a large available() count until the end of the stream is reached. */
public final class EndTrackingInputStream extends InputStream {
    public final InputStream source;
    /**
     * Starts at 1073741824 and drops to 0, never rising again, the first time any read overload
     * returns -1.
     */
    public int available = 1073741824;

    public EndTrackingInputStream(InputStream inputStream) {
        this.source = inputStream;
    }

    @Override
    public final int available() {
        return this.available;
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
    }

    @Override
    public final int read() throws IOException {
        int inputRead = this.source.read();
        if (inputRead == -1) {
            this.available = 0;
        }
        return inputRead;
    }

    @Override
    public final long skip(long count) throws IOException {
        // Skipping never changes the reported count, even when it reaches the end of the source.
        return this.source.skip(count);
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        // An empty buffer can return 0 without ending the stream, so only -1 resets the count.
        int inputLength = this.source.read(buffer);
        if (inputLength == -1) {
            this.available = 0;
        }
        return inputLength;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int inputRead = this.source.read(buffer, offset, length);
        if (inputRead == -1) {
            this.available = 0;
        }
        return inputRead;
    }
}
