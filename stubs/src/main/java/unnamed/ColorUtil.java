package unnamed;

/** Stands in for Compose's Color(argb) and Color.toArgb() under the name ColorUtil (packed as zb0). */
public final class ColorUtil {
    public static long fromArgb(long argb) {
        return zb0.argb(argb);
    }

    public static int toArgb(long color) {
        return NodeViews.argb(color, 0);
    }
}
