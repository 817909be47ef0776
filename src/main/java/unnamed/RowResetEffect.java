package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A catalogue row's effect, keyed on its row state (kind 24): a new row starts with focus on its first item. */
public final class RowResetEffect implements Function2 {
    private final ChannelRowState rowState;

    public RowResetEffect(ChannelRowState rowState, Object completion, int kind) {
        this.rowState = rowState;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        rowState.focusedIndex = 0;
        return Unit.INSTANCE;
    }
}
