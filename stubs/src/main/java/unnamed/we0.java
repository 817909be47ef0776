package unnamed;

/** Stands in for Compose's ComposableLambdaImpl under its obfuscated name we0 (s = invoke with two arguments). */
public final class we0 extends ComposableLambda {
    public we0(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }

    public final Object s(Object p1, Object p2, Object composer, Object changed) {
        return invoke(p1, p2, composer, changed);
    }
}
