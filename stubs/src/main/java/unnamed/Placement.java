package unnamed;

/**
 * Stands in for Compose's Alignment.TopStart, a Box's default alignment, under the name
 * Placement.ALIGNMENT; and for the start-end range of the unidentified OffsetSettings.
 */
public class Placement {
    public static final LayoutSpec.Alignment ALIGNMENT = LayoutSpec.Alignment.TOP_START;

    private final int start;
    private final int end;

    public Placement(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
