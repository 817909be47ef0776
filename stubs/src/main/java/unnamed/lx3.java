package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stands in for the Compose members of the merged class lx3: LaunchedEffect (i, k),
 * rememberCoroutineScope (K), aspectRatio (z), RectangleShape (n) and the image slots (a, b).
 */
public final class lx3 {
    public static final wx3 n = new wx3(0f, 0);
    /** The loading and error slots of the catalogue's images: the host's plain placeholder for missing art. */
    public static final we0 a = new we0(0, (kotlin.jvm.functions.Function3) lx3::placeholder, false), b = a;

    private static Object placeholder(Object scope, Object composer, Object changed) {
        ((sk1) composer).leaf(UiNode.IMAGE, xb4.c);
        ((sk1) composer).endGroup();
        return kotlin.Unit.INSTANCE;
    }

    /** LaunchedEffect(key) { effect }. */
    public static void i(Function2 effect, sk1 composer, Object key) {
        Remembers.launched(composer, effect, key);
    }

    /** LaunchedEffect(key1, key2) { effect }. */
    public static void k(Object key1, Object key2, Function2 effect, sk1 composer) {
        Remembers.launched(composer, effect, key1, key2);
    }

    /**
     * createCompositionCoroutineScope, as the inlined rememberCoroutineScope calls it: a new scope of
     * the composition, which the caller remembers (it is cancelled when its slot is forgotten).
     */
    public static CoroutineScope K(sk1 composer) {
        return new Remembers.ScopeEffect(composer.composition);
    }

    /** aspectRatio(ratio). */
    public static wr2 z(wr2 modifier, float ratio) {
        return ModifierChain.add(modifier, new ModifierChain.Aspect(ratio));
    }
}
