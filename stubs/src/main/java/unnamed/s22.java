package unnamed;

/** Stands in for Compose's rememberComposableLambda in the merged class s22 (I). */
public final class s22 {
    public static we0 I(int key, Object block, sk1 composer) {
        we0 lambda = (we0) Remembers.remember(composer, false, () -> new we0(key, block, true));
        lambda.block = block;
        return lambda;
    }
}
