package unnamed;

/** Stands in for Compose's ReferentialEqualityPolicy (D, the name its callers use, is the instance): equivalent when identical. */
public final class ReferentialEqualityPolicy implements StatePolicy {
    public static final ReferentialEqualityPolicy D = new ReferentialEqualityPolicy();

    @Override
    public boolean c(Object a, Object b) {
        return a == b;
    }
}
