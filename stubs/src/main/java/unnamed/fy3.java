package unnamed;

/** Stands in for Compose's the row MeasurePolicy type (named fy3); LayoutSpec is the implementation. */
public interface fy3 extends xm2 {
}
