package unnamed;

/** Stands in for Compose's ZIndexElement (ZIndexModifier): the node is drawn above siblings of a lower z. */
public final class ZIndexModifier extends ModifierChain {
    public ZIndexModifier(float zIndex) {
        super(new Object[] {new ModifierChain.ZIndex(zIndex)});
    }
}
