package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's padding modifiers, PaddingValues and LazyRow (named ba). */
public final class ba {
    /** padding(start, top, end, bottom). */
    public static wr2 L(wr2 modifier, float start, float top, float end, float bottom, int defaults) {
        return ModifierChain.add(modifier, new ModifierChain.Padding(start, top, end, bottom));
    }

    /** padding(horizontal, vertical). */
    public static wr2 I(wr2 modifier, float horizontal, float vertical) {
        return ModifierChain.add(modifier, new ModifierChain.Padding(horizontal, vertical, horizontal, vertical));
    }

    /**
     * Unlike Compose's compiled padding default bridge, which sets each argument flagged in the
     * defaults mask to 0.dp, this stub ignores the mask and uses the values passed.
     */
    public static wr2 J(wr2 modifier, float horizontal, float vertical, int defaults) {
        return I(modifier, horizontal, vertical);
    }

    /** padding(all). */
    public static wr2 H(wr2 modifier, float all) {
        return ModifierChain.add(modifier, new ModifierChain.Padding(all, all, all, all));
    }

    /** PaddingValues(horizontal, vertical = 0). */
    public static y53 e(float horizontal, int defaults) {
        return new y53(horizontal, 0f, horizontal, 0f);
    }

    /** LazyRow(modifier, state, contentPadding, horizontalArrangement, ..., content). */
    public static void d(wr2 modifier, pd2 state, y53 contentPadding, Object arrangement, Object alignment,
            Object flingBehavior, boolean reverse, Object unused, Function1 content, sk1 composer, int changed,
            int defaults) {
        LazyLists.lazy(composer, UiNode.LAZY_ROW, modifier, state, contentPadding, arrangement, alignment, content);
    }

    /** Paint(). */
    static xb g() {
        return new xb();
    }
}
