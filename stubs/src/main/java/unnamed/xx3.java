package unnamed;

/** Stands in for Compose's RoundedCornerShape(dp) factory (named xx3). */
public final class xx3 {
    public static wx3 a(float radius) {
        return new wx3(radius, 0);
    }
}
