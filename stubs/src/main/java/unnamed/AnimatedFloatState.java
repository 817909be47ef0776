package unnamed;

/** Stands in for Compose's State / MutableState under the name AnimatedFloatState; StateCell is the implementation. */
public interface AnimatedFloatState extends ew2 {
}
