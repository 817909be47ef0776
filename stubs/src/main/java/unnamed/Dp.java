package unnamed;

/** Stands in for Compose's Dp: j (the name its callers use) is the value in dp. */
public final class Dp {
    public final float j;

    public Dp(float value) {
        this.j = value;
    }
}
