package unnamed;

/** Stands in for Compose's State / MutableState under the name ObservedState; StateCell is the implementation. */
public interface ObservedState extends ew2 {
}
