package unnamed;

/** The interceptor ServiceFactory case 8 adds to its client (case 7 builds it from these three). */
public final class StreamInterceptor implements jo5 {
    public final StreamRepository streams;
    public final RequestSettings settings;
    public final CacheRepository cache;

    public StreamInterceptor(StreamRepository streams, RequestSettings settings, CacheRepository cache) {
        this.streams = streams;
        this.settings = settings;
        this.cache = cache;
    }
}
