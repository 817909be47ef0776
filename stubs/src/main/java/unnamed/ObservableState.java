package unnamed;

/** Stands in for Compose's State / MutableState under the name ObservableState; StateCell is the implementation. */
public interface ObservableState extends ew2 {
}
