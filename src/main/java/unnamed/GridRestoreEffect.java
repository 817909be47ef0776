package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The catalogue grid's effect, keyed on its channels (kind 25): a saved index past the end of a
 * new list is dropped, and when focus comes back from another screen it goes to the item last
 * focused (through the grid's focus requester).
 */
public final class GridRestoreEffect implements Function2 {
    private final List channels;
    private final FocusMemory focusMemory;
    private final ig1 requester;
    private final ew2 savedState;

    public GridRestoreEffect(List channels, FocusMemory focusMemory, ig1 requester, ew2 savedState, Object completion, int kind,
            boolean flag) {
        this.channels = channels;
        this.focusMemory = focusMemory;
        this.requester = requester;
        this.savedState = savedState;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Integer saved = (Integer) savedState.getValue();
        if (saved != null && saved >= channels.size()) {
            savedState.setValue(null);
        }
        if (focusMemory != null && focusMemory.consumeRestore() && !channels.isEmpty()) {
            ig1.a(requester);
        }
        return Unit.INSTANCE;
    }
}
