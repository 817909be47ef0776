package unnamed;

import kotlin.jvm.functions.Function1;

/** A toggle's onToggle that keeps the new value in its state (kinds 1 and 2). */
public final class BooleanStateSetter implements Function1 {
    private final ew2 state;
    private final int kind;

    public BooleanStateSetter(ew2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue((Boolean) value);
        return kotlin.Unit.INSTANCE;
    }
}
