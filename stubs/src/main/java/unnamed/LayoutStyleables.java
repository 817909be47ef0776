package unnamed;

/**
 * Stands in for RecyclerView's R.styleable.RecyclerView, whose attributes are not in this build:
 * the platform's orientation at index 0, the other twelve slots unset.
 */
public final class LayoutStyleables {
    public static final int[] LIST_LAYOUT = {android.R.attr.orientation, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
}
