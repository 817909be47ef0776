package unnamed;

/** Stands in for Compose's Arrangement.spacedBy (named qh, SpacedAligned): space in dp, children from the start. */
public final class qh extends LayoutSpec.Arrangement {
    public qh(float space, Object alignment) {
        super(space, 0);
    }
}
