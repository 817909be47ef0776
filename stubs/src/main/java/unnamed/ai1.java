package unnamed;

/** Stands in for Compose's FontWeight (obfuscated ai1): n = Normal, p = SemiBold, r = Black. */
public class ai1 {
    public static final ai1 n = new ai1(400);
    public static final ai1 p = new ai1(600);
    public static final ai1 r = new ai1(900);
    final int weight;

    ai1(int weight) {
        this.weight = weight;
    }
}
