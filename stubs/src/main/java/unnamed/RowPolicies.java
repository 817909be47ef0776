package unnamed;

/** Stands in for Compose's rowMeasurePolicy under the name RowPolicies (create, measurePolicy). */
public final class RowPolicies {
    public static RowMeasurePolicy create(Object arrangement, Object alignment, UiComposer composer, int changed) {
        return LayoutSpec.row(arrangement, alignment);
    }

    public static RowMeasurePolicy measurePolicy(Object arrangement, Object alignment, UiComposer composer, int changed) {
        return LayoutSpec.row(arrangement, alignment);
    }
}
