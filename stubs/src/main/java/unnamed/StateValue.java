package unnamed;

/** Stands in for Compose's State / MutableState under the name StateValue; StateCell is the implementation. */
public interface StateValue extends ew2 {
}
