package unnamed;

/** Stands in for Compose's Alignment.TopStart, a Box's default alignment, under the name Placement.ALIGNMENT. */
public class Placement {
    public static final LayoutSpec.Alignment ALIGNMENT = LayoutSpec.Alignment.TOP_START;
}
