package unnamed.lib;

import okhttp3.MediaType;

/**
 * Stands in for OkHttp's MediaType as the copy of RealResponseBody (StreamDataSource) names it, ContentType;
 * the app's unnamed.ContentType is a Kotlin alias of its stream kinds, so StreamDataSource imports this one.
 */
public final class ContentType {
    public final MediaType mediaType;

    public ContentType(MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
