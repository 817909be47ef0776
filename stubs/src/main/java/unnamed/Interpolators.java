package unnamed;

/** Stands in for Compose's LinearEasing under the name Interpolators (LINEAR, STANDARD). */
public final class Interpolators {
    public static final ScaleInterpolator LINEAR = fraction -> fraction, STANDARD = LINEAR;
}
