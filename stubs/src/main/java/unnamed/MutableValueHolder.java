package unnamed;

/** Stands in for Compose's MutableState under the name MutableValueHolder; MutableStateImpl and StateCell are the implementations. */
public interface MutableValueHolder extends ew2 {
}
