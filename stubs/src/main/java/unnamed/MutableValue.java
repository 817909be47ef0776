package unnamed;

/** Stands in for Compose's State / MutableState under the name MutableValue; StateCell is the implementation (T as Kotlin callers name it). */
public interface MutableValue<T> extends ew2 {
}
