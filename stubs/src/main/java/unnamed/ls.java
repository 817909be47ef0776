package unnamed;

/** Stands in for Compose's Box (named ls): its measure policy and the content-less Box(modifier). */
public final class ls {
    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static xm2 c(mq alignment, boolean propagateMinConstraints) {
        return LayoutSpec.box(alignment);
    }

    /** Box(modifier). */
    public static void a(wr2 modifier, sk1 composer, int changed) {
        UiNode n = composer.leaf(UiNode.BOX, modifier);
        n.setPolicy(LayoutSpec.box(null));
        composer.endGroup();
    }
}
