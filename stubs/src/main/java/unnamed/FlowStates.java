package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** Stands in for Compose's collectAsState(StateFlow) under the name FlowStates. */
public final class FlowStates {
    public static StateValue collectAsState(StateFlow flow, UiComposer composer) {
        return Remembers.collect(composer, flow, null);
    }
}
