/*
 * Pairs a PeriodId with a PeriodHandle in two final fields set once.
 */
package unnamed;

public final class TransformPair {
    public final PeriodId first;
    public final PeriodHandle second;

    public TransformPair(PeriodId layer, PeriodHandle transformation) {
        this.first = layer;
        this.second = transformation;
    }
}
