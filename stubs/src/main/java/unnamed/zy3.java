package unnamed;

import android.view.Gravity;

/** Stands in for Compose's Alignment constants (obfuscated zy3). */
public final class zy3 {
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
}
