package unnamed;

/** Stands in for Compose's Canvas(modifier, onDraw) under the name DrawingCanvas: a spacer that draws onDraw. */
public final class DrawingCanvas {
    public static void render(int changed, Sink onDraw, ComposeContext composer, UiModifier modifier) {
        composer.leaf(UiNode.SPACER, ModifierChain.add(modifier, new ModifierChain.DrawBehind(onDraw)));
        composer.endGroup();
    }
}
