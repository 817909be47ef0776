package unnamed;

/** Stands in for Compose's FontWeight.SemiBold under the name FontWeightValue.TITLE. */
public final class FontWeightValue {
    public static final ai1 TITLE = ai1.p;
}
