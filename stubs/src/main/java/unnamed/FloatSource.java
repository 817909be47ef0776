package unnamed;

/** Stands in for Compose's State<Float> under the name FloatSource; StateCell is the implementation. */
public interface FloatSource extends ai4 {
}
