package unnamed;

/**
 * Stands in for Compose's focusGroup/focusRestorer modifier (v, under the name its callers use): focus moves by the views here;
 * and for the details text block (a): its content, in a group of its own; and for kotlinx.coroutines.flow's
 * emitAll (s).
 */
public final class hi0 {
    public static wr2 v(wr2 modifier) {
        return modifier;
    }

    /** The details text block: content shows the text. */
    public static void a(String text, ComposableLambda content, sk1 composer, int changed) {
        composer.W(-1);
        content.invoke(composer, 0);
        composer.p(false);
    }

    /** emitAll(collector, flow). */
    public static Object s(kotlinx.coroutines.flow.FlowCollector collector, kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.flow.FlowKt.emitAll(collector, flow, continuation);
    }

}
