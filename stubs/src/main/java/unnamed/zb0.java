package unnamed;

/**
 * Stands in for Compose's Color (named zb0) as packed longs in Compose's format (sRGB ARGB in
 * the high 32 bits): b(alpha, color) = copy(alpha), c = White, b = Black, f = Transparent, g = Unspecified.
 */
public final class zb0 {
    public static final long b = 0xFF000000L << 32;
    public static final long c = 0xFFFFFFFFL << 32;
    public static final long f = 0L;
    public static final long g = 16L;
    public final long a;

    public zb0(long value) {
        this.a = value;
    }

    /** Color(argb). */
    static long argb(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** copy(alpha). */
    public static long b(float alpha, long color) {
        int argb = (int) (color >>> 32);
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return argb((argb & 0xFFFFFF) | ((long) a << 24));
    }
}
