package unnamed;

/** Stands in for Compose's colorspace DoubleFunction under the copy's names. */
public interface TransferFunction {
    double evaluate(double x);
}
