package unnamed;

/** Stands in for Compose's rowMeasurePolicy (named ey3). */
public final class ey3 {
    public static fy3 a(Object horizontalArrangement, lq verticalAlignment, sk1 composer, int changed) {
        return LayoutSpec.row(horizontalArrangement, verticalAlignment);
    }
}
