package unnamed;

/** Stands in for Compose's Color value class boxed (ColorValue: value packed as zb0; BLACK, WHITE). */
public final class ColorValue {
    public static final long BLACK = zb0.b, WHITE = zb0.c;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }
}
