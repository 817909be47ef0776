package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Stands in for the merged class x3: Compose's collectAsState (s: StateFlow, q: Flow with an
 * initial value), MasterKey.Builder.build (o), and kotlinx.coroutines' withContext (b0) and launch (R; mask
 * bits 1 and 2 take the default context and start).
 */
public final class x3 {
    public static LaunchedJob R(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
            kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }

    public static ew2 s(StateFlow flow, sk1 composer) {
        return Remembers.collect(composer, flow, null);
    }

    public static ai4 q(Flow flow, Object initial, sk1 composer, int changed) {
        return Remembers.collect(composer, flow, initial);
    }

    public static androidx.security.crypto.MasterKey o(be0 builder) throws java.security.GeneralSecurityException, java.io.IOException {
        return builder.builder.build();
    }

    public static Object b0(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
    }

    /** invalidateDraw(node). */
    static void J(vr2 node) {
        node.invalidate();
    }
}
