package unnamed;

/** Stands in for Compose's MutableState (named ew2); StateCell is the implementation. */
public interface ew2 extends ai4 {
    void setValue(Object value);
}
