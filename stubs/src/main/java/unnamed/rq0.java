package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose's materializeModifier, BackHandler and Modifier.then(element) (under the name its callers use, rq0), and
 * for kotlinx.coroutines.flow's flowOn (r). */
public final class rq0 {
    /** materializeModifier: runs the composed elements. */
    public static wr2 B(sk1 composer, wr2 modifier) {
        return ModifierChain.materialize(composer, modifier);
    }

    /** BackHandler(enabled, onBack): BACK goes to the innermost enabled handler. */
    public static void a(boolean enabled, Function0 onBack, sk1 composer, int changed, int defaults) {
        composer.composition.addBackHandler((defaults & 1) != 0 || enabled, onBack);
    }

    /** then(element). */
    public static wr2 o(wr2 modifier, Object element) {
        return ModifierChain.add(modifier, element);
    }

    /** flowOn(context). */
    public static kotlinx.coroutines.flow.Flow r(kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.flow.FlowKt.flowOn(flow, context);
    }
}
