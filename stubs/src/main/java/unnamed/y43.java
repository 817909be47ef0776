package unnamed;

/** Stands in for Compose's Orientation (named y43). */
public enum y43 {
    Vertical,
    Horizontal
}
