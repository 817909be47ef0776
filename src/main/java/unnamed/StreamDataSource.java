/*
 * Response payload that carries a duration, a byte source for codec info and optional MIME type
 * text. The text is parsed again on every parseMimeType call. Null text, or text that
 * ContentTypes.parse rejects with IllegalArgumentException, yields null instead of an exception.
 */
package unnamed;

import unnamed.lib.ContentType;

public final class StreamDataSource extends ResponsePayload {

    public final long durationUs;
    public final BufferedByteSource codecInfo;
    public final String mimeTypeText;

    public StreamDataSource(String str, long j, BufferedByteSource codecInfo) {
        this.mimeTypeText = str;
        this.durationUs = j;
        this.codecInfo = codecInfo;
    }

    @Override
    public final long getDuration() {
        return this.durationUs;
    }

    @Override
    public final ContentType parseMimeType() {
        String mimeTypeText = this.mimeTypeText;
        if (mimeTypeText != null) {
            try {
                return ContentTypes.parse(mimeTypeText);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final ByteSourceStream getCodecInfo() {
        return this.codecInfo;
    }
}
