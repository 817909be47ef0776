package unnamed;

/** Stands in for Kotlin's KMappedMarker (read-only collection marker). */
public interface CollectionMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
