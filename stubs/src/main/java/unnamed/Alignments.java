package unnamed;

import android.view.Gravity;

/** Stands in for Compose's Alignment constants under the name Alignments. */
public final class Alignments {
    public static final LayoutSpec.Alignment DEFAULT_BOX = new LayoutSpec.Alignment(Gravity.TOP | Gravity.START);
    public static final LayoutSpec.Alignment START = zy3.v, horizontal = zy3.v, TOP = zy3.u, vertical = zy3.u;
    public static final LayoutSpec.Alignment loadingRowAlignment = zy3.t, buttonRowAlignment = zy3.t;
    public static final LayoutSpec.Alignment screenColumnAlignment = zy3.v;
}
