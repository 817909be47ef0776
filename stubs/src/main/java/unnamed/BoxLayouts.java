package unnamed;

/** Stands in for Compose's Box measure policy under the name BoxLayouts. */
public final class BoxLayouts {
    public static MeasureRule measurePolicy(BoxAlignment alignment, boolean propagateMinConstraints, UiComposer composer, int changed) {
        return LayoutSpec.box(alignment);
    }
}
