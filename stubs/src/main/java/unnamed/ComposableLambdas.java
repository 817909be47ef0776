package unnamed;

/** Stands in for Compose's rememberComposableLambda under the name ComposableLambdas.create (as s22.I). */
public final class ComposableLambdas {
    public static we0 create(int key, Object block, UiComposer composer) {
        return s22.I(key, block, composer);
    }
}
