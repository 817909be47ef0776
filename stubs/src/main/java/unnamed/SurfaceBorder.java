package unnamed;

/** Stands in for tv-material3's surface border modifier (SurfaceBorder): a border of the given width, colour and shape. */
public final class SurfaceBorder extends ModifierChain {
    public SurfaceBorder(SurfaceShape shape, float width, long color) {
        super(new Object[] {new ModifierChain.Border(width, color, shape)});
    }
}
