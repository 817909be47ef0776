package unnamed;

/** Stands in for Compose's column measure policy type under the name ColumnPolicy; LayoutSpec is the implementation. */
public interface ColumnPolicy extends sc0 {
}
