package unnamed;

/**
 * Stands in for tv-material3's LocalAbsoluteTonalElevation and surfaceColorAtElevation (ColorTokens):
 * the stand-in has no colour scheme to tint, so a colour stays as it is at every elevation.
 */
public final class ColorTokens {
    public static final b31 LOCAL_TONAL_ELEVATION = new b31(() -> new DpValue(0f));

    public static long surfaceColorAt(long color, float elevation, ComposeContext composer) {
        return color;
    }
}
