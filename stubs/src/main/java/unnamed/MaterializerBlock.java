package unnamed;

/** Stands in for Compose's materializerOf(modifier) (MaterializerBlock): sets the materialized modifier on the node being built. */
public final class MaterializerBlock implements kotlin.jvm.functions.Function3 {
    private final Object modifier;

    public MaterializerBlock(Object modifier) {
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object updater, Object composer, Object changed) {
        sk1 c = (sk1) composer;
        c.currentNode().modifier = ModifierChain.materialize(c, modifier);
        return kotlin.Unit.INSTANCE;
    }
}
