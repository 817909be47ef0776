package unnamed;

/**
 * Stands in for the details chip's highlight glow modifier (named i45.a): while enabled, a glow
 * of the given alpha around the shape of the given corner radius (drawn as a border).
 */
public final class i45 {
    public static wr2 a(wr2 modifier, boolean enabled, float radius, float alpha, int defaults) {
        return enabled ? ce4.q(modifier, 2.0f, zb0.b(alpha, zb0.c), xx3.a(radius)) : modifier;
    }
}
