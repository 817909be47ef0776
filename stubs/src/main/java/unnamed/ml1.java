package unnamed;

/** Stands in for Compose Material3's Shapes (no member is read). */
public final class ml1 {
}
