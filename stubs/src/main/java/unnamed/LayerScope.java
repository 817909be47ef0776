package unnamed;

/**
 * Stands in for Compose's GraphicsLayerScope as the graphicsLayer blocks set it: scale, alpha and
 * shadow elevation (dp), applied by ComposeHostView to the node's view.
 */
public final class LayerScope {
    public float scaleX = 1f, scaleY = 1f, alpha = 1f, elevation;
}
