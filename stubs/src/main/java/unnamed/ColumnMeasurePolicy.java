package unnamed;

/** Stands in for Compose's column measure policy type under the name ColumnMeasurePolicy; LayoutSpec is the implementation. */
public interface ColumnMeasurePolicy extends sc0 {
}
