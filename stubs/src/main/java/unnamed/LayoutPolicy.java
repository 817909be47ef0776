package unnamed;

/** Stands in for Compose's Box measure policy type under the name LayoutPolicy; LayoutSpec is the implementation. */
public interface LayoutPolicy extends xm2 {
}
