package unnamed;

/** Stands in for Compose's FontWeight.SemiBold under the name FontWeights.title. */
public final class FontWeights {
    public static final FontWeight title = FontWeight.SemiBold;
}
