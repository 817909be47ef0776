package unnamed;

/** Stands in for Compose's Arrangement.spacedBy under the name SpacedArrangement (space in dp). */
public final class SpacedArrangement extends LayoutSpec.Arrangement {
    public SpacedArrangement(float space, Object alignment) {
        super(space, 0);
    }
}
