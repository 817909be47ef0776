package unnamed;

/** Stands in for tv-material3's content layer block of an enabled surface (PresetLayerBlock): full alpha, the layer as it is. */
public final class PresetLayerBlock implements LayerBlock {
    public PresetLayerBlock(int enabled, int kind) {
    }

    @Override
    public Object invoke(Object scope) {
        return kotlin.Unit.INSTANCE;
    }
}
