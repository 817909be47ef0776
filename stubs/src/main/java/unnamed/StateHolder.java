package unnamed;

/** Stands in for Compose's MutableState under the name StateHolder (what mutableStateOf makes, ad4). */
public interface StateHolder extends MutableValue {
}
