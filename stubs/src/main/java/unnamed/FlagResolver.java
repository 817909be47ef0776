package unnamed;

/** Stands in for Compose's ParentDataModifierNode: turns the parent data so far into this node's. */
public interface FlagResolver {
    Object resolve(Object current);
}
