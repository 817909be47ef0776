package unnamed;

/** Stands in for Compose's State / MutableState under the name MutableValue; StateCell is the implementation. */
public interface MutableValue extends ew2 {
}
