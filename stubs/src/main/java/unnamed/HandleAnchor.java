package unnamed;

/** Stands in for Compose's SelectionHandleAnchor (invented name). */
public enum HandleAnchor {
    Middle
}
