package unnamed;

/** Stands in for Compose's Stroke (named zj4; StrokeStyle is the descriptive name): outlined drawing. */
public final class zj4 extends StrokeStyle {
    public zj4(float width, float miter, int cap, int join, int defaults) {
        super(width, miter, cap, join, defaults);
    }
}
