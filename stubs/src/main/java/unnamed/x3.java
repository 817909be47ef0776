package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/** Stands in for Compose's collectAsState in the merged class x3 (s: StateFlow, q: Flow with an initial value). */
public final class x3 {
    public static ew2 s(StateFlow flow, sk1 composer) {
        return Remembers.collect(composer, flow, null);
    }

    public static ai4 q(Flow flow, Object initial, sk1 composer, int changed) {
        return Remembers.collect(composer, flow, initial);
    }
}
