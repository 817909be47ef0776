package unnamed;

/** Stands in for Compose's columnMeasurePolicy (named qc0). */
public final class qc0 {
    public static sc0 a(Object verticalArrangement, kq horizontalAlignment, sk1 composer, int changed) {
        return LayoutSpec.column(verticalArrangement, horizontalAlignment);
    }
}
