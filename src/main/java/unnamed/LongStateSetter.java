package unnamed;

import kotlin.jvm.functions.Function1;

/** An onSelect that keeps the picked id in its state (kind 25). */
public final class LongStateSetter implements Function1 {
    private final ew2 state;
    private final int kind;

    public LongStateSetter(ew2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue((Long) value);
        return kotlin.Unit.INSTANCE;
    }
}
