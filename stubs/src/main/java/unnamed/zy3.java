package unnamed;

import android.view.Gravity;

/**
 * Stands in for the merged class zy3: Compose's Alignment constants, and its StructuralEqualityPolicy
 * (I, equivalent when equal) and NeverEqualPolicy (L, never equivalent).
 */
public final class zy3 implements StatePolicy {
    public static final zy3 I = new zy3(true), L = new zy3(false);
    /** BottomCenter. */
    public static final LayoutSpec.Alignment k = new LayoutSpec.Alignment(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    /** TopEnd. */
    public static final LayoutSpec.Alignment m = new LayoutSpec.Alignment(Gravity.TOP | Gravity.END);
    /** Center. */
    public static final LayoutSpec.Alignment o = new LayoutSpec.Alignment(Gravity.CENTER);
    /** BottomCenter (the guide panel). */
    public static final LayoutSpec.Alignment r = new LayoutSpec.Alignment(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    /** BottomStart. */
    public static final LayoutSpec.Alignment s = new LayoutSpec.Alignment(Gravity.BOTTOM | Gravity.START);
    /** CenterVertically. */
    public static final LayoutSpec.Alignment t = new LayoutSpec.Alignment(Gravity.CENTER_VERTICAL);
    /** Top. */
    public static final LayoutSpec.Alignment u = new LayoutSpec.Alignment(Gravity.TOP);
    /** Start. */
    public static final LayoutSpec.Alignment v = new LayoutSpec.Alignment(Gravity.START);
    /** CenterHorizontally. */
    public static final LayoutSpec.Alignment w = new LayoutSpec.Alignment(Gravity.CENTER_HORIZONTAL);

    private final boolean structural;

    private zy3(boolean structural) {
        this.structural = structural;
    }

    @Override
    public boolean c(Object a, Object b) {
        return structural && sk1.eq(a, b);
    }
}
