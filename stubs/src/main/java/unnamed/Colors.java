package unnamed;

/** Stands in for Compose's Color helpers under the name Colors (packed as zb0). */
public final class Colors {
    public static final long WHITE = zb0.c, foreground = zb0.c, BLACK = zb0.b;

    public static long withAlpha(float alpha, long color) {
        return zb0.b(alpha, color);
    }
}
