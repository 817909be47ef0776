package unnamed;

/** Stands in for Compose material CircularProgressIndicator under the name ProgressIndicators.Circular. */
public final class ProgressIndicators {
    public static void Circular(UiModifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            float gap, UiComposer composer, int changed) {
        xn3.a(modifier, color, strokeWidth, trackColor, strokeCap, gap, composer, changed);
    }
}
