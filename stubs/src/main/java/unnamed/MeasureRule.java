package unnamed;

/** Stands in for Compose's Box measure policy type under the name MeasureRule; LayoutSpec is the implementation. */
public interface MeasureRule extends xm2 {
}
