package unnamed;

/** Stands in for Compose's ReferentialEqualityPolicy (obfuscated fq3; D is the instance): equivalent when identical. */
public final class fq3 implements StatePolicy {
    public static final fq3 D = new fq3();

    @Override
    public boolean c(Object a, Object b) {
        return a == b;
    }
}
