package unnamed;

/** Stands in for kotlin.jvm.internal.markers.KMappedMarker (obfuscated name). */
public interface g62 extends kotlin.jvm.internal.markers.KMappedMarker {
}
