package unnamed;

import java.util.Locale;

/** Stands in for a number formatter of a merged helper class: whole units, no grouping. */
public final class MathHelpers {
    public static String formatDecimal(double value) {
        return String.format(Locale.ROOT, "%.0f", value);
    }
}
