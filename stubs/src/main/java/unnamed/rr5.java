package unnamed;

/** Stands in for Compose's clip modifier and horizontal scrolling (named rr5). */
public final class rr5 {
    /** clip(shape). */
    public static wr2 E(wr2 modifier, Object shape) {
        return ModifierChain.add(modifier, new ModifierChain.Clip(shape));
    }

    /** rememberScrollState(). */
    public static Object b0(sk1 composer) {
        Object state = composer.L();
        if (state == ag0.a) {
            state = new ModifierChain.HorizontalScroll();
            composer.h0(state);
        }
        return state;
    }

    /** horizontalScroll(state, enabled). */
    public static wr2 d0(wr2 modifier, Object scrollState, boolean reverse) {
        return ModifierChain.add(modifier, scrollState);
    }
}
