package unnamed;

/** Stands in for Compose's ComposableLambdaImpl under the name ContentSlot. */
public final class ContentSlot extends ComposableLambda {
    public ContentSlot(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
