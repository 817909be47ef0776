package unnamed;

/** Stands in for Media3 DASH's RangedUri (no member is used). */
public final class wp3 {
}
