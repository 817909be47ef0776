package unnamed;

/** Stands in for Compose's Rect.VectorConverter under the name Converters.BOUNDS. */
public final class Converters {
    public static final ValueConverter BOUNDS = new ValueConverter() {
    };
}
