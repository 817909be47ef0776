package unnamed;

/** Stands in for Compose's State / MutableState under the name FloatSource; StateCell is the implementation. */
public interface FloatSource extends ew2 {
}
