package unnamed;

/** Stands in for Compose's Dp (obfuscated b01): j is the value in dp. */
public final class b01 {
    public final float j;

    public b01(float value) {
        this.j = value;
    }
}
