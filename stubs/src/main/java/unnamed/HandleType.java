package unnamed;

/** Stands in for Compose's text-selection Handle (invented name). */
public enum HandleType {
    Cursor
}
