package unnamed;

/** Stands in for Compose's SelectionHandleInfoKey (invented name). */
public final class SelectionSemantics {
    public static final AccessibilityKey handleKey = new AccessibilityKey("SelectionHandleInfo");
}
