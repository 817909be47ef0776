package unnamed;

/**
 * The consent flow's remembered actions on a state: 12 to 14 move the step to the next page, 15 closes
 * the add-source form and 16 opens it.
 */
public final class StateLambda implements Clock2 {
    private final MutableValue state;
    private final int kind;

    public StateLambda(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 12:
                state.setValue(ConsentStep.TERMS);
                break;
            case 13:
                state.setValue(ConsentStep.PLAYLIST);
                break;
            case 14:
                state.setValue(ConsentStep.METADATA);
                break;
            case 15:
                state.setValue(Boolean.FALSE);
                break;
            default: // 16
                state.setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
