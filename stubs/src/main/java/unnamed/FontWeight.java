package unnamed;

/** Stands in for Compose's FontWeight: Normal, SemiBold and Black. */
public class FontWeight {
    public static final FontWeight Normal = new FontWeight(400);
    public static final FontWeight SemiBold = new FontWeight(600);
    public static final FontWeight Black = new FontWeight(900);
    final int weight;

    FontWeight(int weight) {
        this.weight = weight;
    }
}
