/*
 * Function that picks a bar mode from the current state values and passes it, along with the
 * states and content, to MediaUtils.handleAction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateEffect implements Function0 {
    public final boolean isPrimary;
    public final StateHolder primaryState;
    public final StateHolder expandedState;
    public final Function0 content;
    public final StateHolder secondaryState;
    public final StateHolder tertiaryState;

    public StateEffect(boolean z, StateHolder primaryState, StateHolder expandedState, Function0 clock2, StateHolder secondaryState, StateHolder tertiaryState) {
        this.isPrimary = z;
        this.primaryState = primaryState;
        this.expandedState = expandedState;
        this.content = clock2;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }

    @Override
    public final Object invoke() {
        StateHolder primary = this.primaryState;
        boolean hasStatus = (StatusInfo) primary.getValue() != null;
        StateHolder expanded = this.expandedState;
        // A null in the expanded state would fail with a NullPointerException when unboxed.
        boolean isExpanded = (Boolean) expanded.getValue();
        // Precedence: a non-null status wins, then expanded, then isPrimary, else fallback. For
        // example, no status, expanded false and isPrimary true gives PrimaryMode.
        BarMode mode = hasStatus ? StatusMode.INSTANCE : isExpanded ? ExpandedMode.INSTANCE : this.isPrimary ? PrimaryMode.INSTANCE : FallbackMode.INSTANCE;
        MediaUtils.handleAction(this.content, primary, this.secondaryState, expanded, this.tertiaryState, mode);
        return Unit.INSTANCE;
    }
}
