package unnamed;

/** Stands in for Compose UI's Clipboard interface (no member is called through it). */
public interface ClipboardProvider {
}
