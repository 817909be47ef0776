package unnamed;

/** Stands in for Media3's MediaSource.MediaPeriodId as TransformPair holds it (no member is used). */
public final class PeriodId {
}
