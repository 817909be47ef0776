package unnamed;

import kotlinx.coroutines.flow.Flow;

/** Stands in for Compose's Flow.collectAsState(initial, context) under the name ComposeFlows. */
public final class ComposeFlows {
    public static ai4 collectAsState(Flow flow, Object initial, Object context, sk1 composer, int changed) {
        return Remembers.collect(composer, flow, initial);
    }
}
