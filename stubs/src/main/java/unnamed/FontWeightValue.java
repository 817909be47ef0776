package unnamed;

/** Stands in for Compose's FontWeight under the name FontWeightValue (TITLE = SemiBold). */
public final class FontWeightValue extends FontWeight {
    public static final FontWeightValue TITLE = new FontWeightValue(600);

    FontWeightValue(int weight) {
        super(weight);
    }
}
