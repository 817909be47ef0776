package unnamed;

/** Stands in for Compose's FontWeight under the name TextWeight (BOLD). */
public final class TextWeight extends FontWeight {
    public static final TextWeight BOLD = new TextWeight(700);

    TextWeight(int weight) {
        super(weight);
    }
}
