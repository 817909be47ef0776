package unnamed;

/** Stands in for Compose's State (named ai4); StateCell is the implementation. */
public interface ai4 {
    Object getValue();
}
