package unnamed;

/** Stands in for Compose's rowMeasurePolicy under the name RowPolicies (create, measurePolicy). */
public final class RowPolicies {
    public static LayoutSpec create(Object arrangement, Object alignment, UiComposer composer, int changed) {
        return LayoutSpec.row(arrangement, alignment);
    }

    public static LayoutSpec measurePolicy(Object arrangement, Object alignment, UiComposer composer, int changed) {
        return LayoutSpec.row(arrangement, alignment);
    }
}
