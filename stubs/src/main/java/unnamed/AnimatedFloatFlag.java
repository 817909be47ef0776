package unnamed;

/** Stands in for Compose's RowColumnParentData: a weight and whether to fill it. */
public final class AnimatedFloatFlag {
    public float value;
    public boolean flag;
}
