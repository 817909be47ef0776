package unnamed;

/** Stands in for Compose's columnMeasurePolicy under the name ColumnPolicies (create, measurePolicy). */
public final class ColumnPolicies {
    public static LayoutSpec create(Object arrangement, Object alignment, UiComposer composer, int changed) {
        return LayoutSpec.column(arrangement, alignment);
    }

    public static LayoutSpec measurePolicy(Object arrangement, Object alignment, UiComposer composer, int changed) {
        return LayoutSpec.column(arrangement, alignment);
    }
}
