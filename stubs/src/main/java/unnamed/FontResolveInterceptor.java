package unnamed;

/** Stands in for Compose UI text's PlatformResolveInterceptor (no member is called through it). */
public interface FontResolveInterceptor {
}
