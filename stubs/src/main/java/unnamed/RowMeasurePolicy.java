package unnamed;

/** Stands in for Compose's row measure policy type under the name RowMeasurePolicy; LayoutSpec is the implementation. */
public interface RowMeasurePolicy extends fy3 {
}
