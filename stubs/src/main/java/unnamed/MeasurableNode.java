package unnamed;

/** Stands in for Compose's Measurable (MeasurableNode); NodeMeasure is the implementation. */
public interface MeasurableNode {
    MeasuredPlaceable measure(long constraints);
}
