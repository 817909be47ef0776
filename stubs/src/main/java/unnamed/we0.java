package unnamed;

/** Stands in for Compose's ComposableLambdaImpl under the name we0 (s = invoke with two arguments). */
public final class we0 extends ComposableLambda {
    public we0(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
