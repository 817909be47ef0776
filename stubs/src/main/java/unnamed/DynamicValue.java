package unnamed;

/** Stands in for Compose's State / MutableState under the name DynamicValue; StateCell is the implementation. */
public interface DynamicValue extends ew2 {
}
