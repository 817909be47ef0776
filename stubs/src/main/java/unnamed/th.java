package unnamed;

import android.view.Gravity;

/** Stands in for Compose's Arrangement (named th): a = Start, b = Top, c = Center. */
public final class th {
    public static final LayoutSpec.Arrangement a = new LayoutSpec.Arrangement(0f, Gravity.START);
    public static final LayoutSpec.Arrangement b = new LayoutSpec.Arrangement(0f, Gravity.TOP);
    public static final LayoutSpec.Arrangement c = new LayoutSpec.Arrangement(0f, Gravity.CENTER);
}
