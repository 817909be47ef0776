package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Stands in for Compose's State / MutableState under the name DynamicValue; StateCell is the implementation.
 * collectAsState is Compose's StateFlow.collectAsState() under this name.
 */
public interface DynamicValue extends ew2 {
    static ObservedState collectAsState(StateFlow flow, UiComposer composer) {
        return Remembers.collect(composer, flow, null);
    }
}
