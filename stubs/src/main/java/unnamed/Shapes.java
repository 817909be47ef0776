package unnamed;

/** Stands in for Compose's shapes under the name Shapes (RECTANGLE, ROUND = CircleShape, rounded(dp)). */
public final class Shapes {
    public static final wx3 RECTANGLE = lx3.n;
    public static final wx3 ROUND = new wx3(0f, 50);

    public static wx3 rounded(float radius) {
        return new wx3(radius, 0);
    }
}
