package unnamed;

/**
 * Stands in for Compose's SnapshotMutableState (ad4 as its callers name it; c = policy), the type of what
 * mutableStateOf makes (MutableStateImpl), under every MutableState name the screens declare.
 */
public interface ad4 extends MutableValue, StateValue, ObservedState, ObservableState, FloatSource, AnimatedFloatState,
        DynamicValue, State, MutableValueHolder, StateHolder {
    SnapshotMutationPolicy c();
}
