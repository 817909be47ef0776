package unnamed;

/** Stands in for Compose's Orientation (obfuscated y43). */
public enum y43 {
    Vertical,
    Horizontal
}
