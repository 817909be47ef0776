package unnamed;

/** Stands in for Compose's Spacer under the name SpacerBox.render. */
public final class SpacerBox {
    public static void render(UiModifier modifier, UiComposer composer, int changed) {
        composer.leaf(UiNode.SPACER, modifier);
        composer.endGroup();
    }
}
