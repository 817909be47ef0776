package unnamed;

/** Stands in for Compose's MeasurePolicy type (named xm2); LayoutSpec is the implementation. */
public interface xm2 {
}
