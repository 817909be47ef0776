package unnamed;

/** Stands in for kotlin.jvm.internal.markers.KMappedMarker (obfuscated name). */
public interface k21 extends kotlin.jvm.internal.markers.KMappedMarker {
}
