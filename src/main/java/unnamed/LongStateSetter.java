package unnamed;

/** An onSelect that keeps the picked id in its state (kind 25). */
public final class LongStateSetter implements jj1 {
    private final ew2 state;
    private final int kind;

    public LongStateSetter(ew2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object b(Object value) {
        state.setValue((Long) value);
        return kotlin.Unit.INSTANCE;
    }
}
