package unnamed;

/** Stands in for RecyclerView's OrientationHelper made for one orientation around a layout helper. */
public final class OrientedLayoutHelper extends CommonUtils {
    public OrientedLayoutHelper(CommonUtils helper) {
        super(helper);
    }
}
