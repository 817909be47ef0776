/*
 * Unlike Compose's data class SelectionHandleInfo, this stub defines no equals or hashCode, so two
 * instances compare only by identity.
 */
package unnamed;

/** Stands in for Compose's SelectionHandleInfo (invented name). */
public final class HandleInfo {
    public final HandleType handle;
    public final long position;
    public final HandleAnchor anchor;
    public final boolean visible;

    public HandleInfo(HandleType handle, long position, HandleAnchor anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }
}
