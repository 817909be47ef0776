package unnamed;

/** Stands in for Compose's Color(argb) under the name ColorUtils. */
public final class ColorUtils {
    public static long fromArgb(long argb) {
        return zb0.argb(argb);
    }
}
