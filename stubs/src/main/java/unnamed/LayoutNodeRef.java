package unnamed;

/** Stands in for Compose's LayoutNode as a key of the embedded views under the name LayoutNodeRef: its semantics id. */
public final class LayoutNodeRef {
    public final int id;

    public LayoutNodeRef(int id) {
        this.id = id;
    }
}
