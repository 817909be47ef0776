package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for the Compose members of the merged class t22: CompositionLocalProvider (d) and alpha (q). */
public final class t22 {
    /** CompositionLocalProvider(value) { content }. */
    public static void d(ProvidedValue value, Function2 content, sk1 composer, int changed) {
        composer.provide(new Object[] {value}, () -> content.invoke(composer, 0));
    }

    /** alpha(alpha). */
    public static wr2 q(wr2 modifier, float alpha) {
        return ModifierChain.add(modifier, new ModifierChain.Layer(1f, 1f, alpha));
    }
}
