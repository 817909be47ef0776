package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for the Compose members of the merged class lx3: LaunchedEffect (i, k),
 * rememberCoroutineScope (K), aspectRatio (z) and RectangleShape (n).
 */
public final class lx3 {
    public static final wx3 n = new wx3(0f, 0);

    /** LaunchedEffect(key) { effect }. */
    public static void i(Function2 effect, sk1 composer, Object key) {
        Remembers.launched(composer, effect, key);
    }

    /** LaunchedEffect(key1, key2) { effect }. */
    public static void k(Object key1, Object key2, Function2 effect, sk1 composer) {
        Remembers.launched(composer, effect, key1, key2);
    }

    /** rememberCoroutineScope(). */
    public static hm0 K(sk1 composer) {
        return Remembers.scope(composer);
    }

    /** aspectRatio(ratio). */
    public static wr2 z(wr2 modifier, float ratio) {
        return ModifierChain.add(modifier, new ModifierChain.Aspect(ratio));
    }
}
