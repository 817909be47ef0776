package unnamed;

/** Stands in for RecyclerView's LayoutManager.Properties. */
public final class LayoutProperties {
    public int orientation;
    public int spanCount;
    public boolean reverseLayout;
    public boolean stackFromEnd;
}
