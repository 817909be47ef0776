package unnamed;

/** Stands in for tv-material3's surface elevation layer block: the layer's shadow elevation (the shape is the surface's). */
public final class ElevationLayerBlock implements LayerBlock {
    private final float elevation;

    public ElevationLayerBlock(float elevation, SurfaceShape shape) {
        this.elevation = elevation;
    }

    @Override
    public Object invoke(Object scope) {
        ((LayerScope) scope).elevation = elevation;
        return kotlin.Unit.INSTANCE;
    }
}
