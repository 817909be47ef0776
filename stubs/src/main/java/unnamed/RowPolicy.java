package unnamed;

/** Stands in for Compose's row measure policy type under the name RowPolicy; LayoutSpec is the implementation. */
public interface RowPolicy extends fy3 {
}
