package unnamed;

/** Stands in for Compose's colorspace TransferParameters under the copy's names (a = gamma, b..g = a..f). */
public final class CurveParameters {
    public double a;
    public double b;
    public double c;
    public double d;
    public double e;
    public double f;
    public double g;
}
