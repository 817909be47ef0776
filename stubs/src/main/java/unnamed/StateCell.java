package unnamed;

/**
 * Stands in for Compose's snapshot MutableState (ew2 / ai4, MutableValue, StateValue and the other
 * state names the screens declare, and androidx.compose.runtime.MutableState for Kotlin callers): a
 * value whose reads during composition are recorded and whose writes schedule a new pass.
 */
public class StateCell implements ew2, MutableValue, StateValue, ObservedState, ObservableState, FloatSource,
        AnimatedFloatState, DynamicValue, State, MutableValueHolder, androidx.compose.runtime.MutableState {
    private volatile Object value;

    public StateCell(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        ComposeHostView.Composition.stateRead(this);
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (sk1.eq(this.value, value)) return;
        this.value = value;
        ComposeHostView.Composition.stateWritten(this);
    }

    @Override
    public Object component1() {
        return getValue();
    }

    @Override
    public kotlin.jvm.functions.Function1 component2() {
        return v -> {
            setValue(v);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
