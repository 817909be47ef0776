package unnamed;

/** Stands in for Compose's TransformOrigin.Center (packed 0.5, 0.5) under the name TransformOrigins. */
public final class TransformOrigins {
    public static final long CENTER = ((long) Float.floatToRawIntBits(0.5f) << 32) | (Float.floatToRawIntBits(0.5f) & 0xFFFFFFFFL);
}
