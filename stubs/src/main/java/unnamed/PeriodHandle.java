package unnamed;

/** Stands in for Media3's MediaPeriod as TransformPair holds it (no member is used). */
public interface PeriodHandle {
}
