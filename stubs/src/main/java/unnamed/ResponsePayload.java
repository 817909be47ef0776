package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import unnamed.lib.ContentType;

/**
 * Stands in for OkHttp's ResponseBody under the names the copy of RealResponseBody (StreamDataSource) gives its
 * members: getDuration is contentLength, parseMimeType contentType (ContentType over MediaType, parsed by
 * ContentTypes.parse, MediaType.get) and getCodecInfo source (ByteSourceStream and BufferedByteSource are
 * Okio's BufferedSource).
 */
public abstract class ResponsePayload extends ResponseBody {
    public abstract long getDuration();

    public abstract ContentType parseMimeType();

    public abstract ByteSourceStream getCodecInfo();

    @Override
    public final long contentLength() {
        return getDuration();
    }

    @Override
    public final MediaType contentType() {
        ContentType type = parseMimeType();
        return type == null ? null : type.mediaType;
    }

    @Override
    public final BufferedSource source() {
        return getCodecInfo();
    }
}

interface ByteSourceStream extends BufferedSource {
}

interface BufferedByteSource extends ByteSourceStream {
}

final class ContentTypes {
    private ContentTypes() {
    }

    /** Throws IllegalArgumentException for a text that is no media type. */
    static ContentType parse(String text) {
        return new ContentType(MediaType.get(text));
    }
}
