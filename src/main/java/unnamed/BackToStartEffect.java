package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The catalogue grid's effect keyed on its back-to-start flag (kind 17): once the grid has moved
 * focus back to its first item, the flag is cleared so that BACK leaves the grid next time.
 */
public final class BackToStartEffect implements Function2 {
    private final pd2 gridState;
    private final ew2 flagState;

    public BackToStartEffect(int kind, Object completion, pd2 gridState, ew2 flagState) {
        this.gridState = gridState;
        this.flagState = flagState;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if ((Boolean) flagState.getValue()) {
            flagState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
