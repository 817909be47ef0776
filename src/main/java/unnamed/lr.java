package unnamed;

import kotlin.Unit;

/** A catalogue row's effect, keyed on its row state (kind 24): a new row starts with focus on its first item. */
public final class lr implements xj1 {
    private final ChannelRowState rowState;

    public lr(ChannelRowState rowState, Object completion, int kind) {
        this.rowState = rowState;
    }

    @Override
    public Object k(Object scope, Object continuation) {
        rowState.focusedIndex = 0;
        return Unit.INSTANCE;
    }
}
