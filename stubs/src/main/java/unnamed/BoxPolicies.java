package unnamed;

/** Stands in for Compose's Box measure policy under the name BoxPolicies.create (as ls.c). */
public final class BoxPolicies {
    public static LayoutPolicy create(Object alignment, boolean propagateMinConstraints) {
        return LayoutSpec.box(alignment);
    }
}
