package unnamed;

/** Stands in for Compose's Rect (named os3): a left, b top, c right, d bottom; ZERO is Rect.Zero. */
public final class os3 {
    public static final os3 ZERO = new os3(0f, 0f, 0f, 0f);
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public os3(float left, float top, float right, float bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
