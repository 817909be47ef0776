package unnamed;

/** Stands in for Compose's the column MeasurePolicy type (named sc0); LayoutSpec is the implementation. */
public interface sc0 extends xm2 {
}
