package unnamed;

/** Stands in for Compose's Color helpers under the name ColorValues (packed as zb0). */
public final class ColorValues {
    public static final long FOREGROUND = zb0.c, content = zb0.c;

    public static long withAlpha(float alpha, long color) {
        return zb0.b(alpha, color);
    }
}
