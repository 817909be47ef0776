package unnamed;

/** Stands in for Compose's Arrangement constants under the name Arrangements. */
public final class Arrangements {
    public static final LayoutSpec.Arrangement TOP = th.b, vertical = th.b, horizontal = th.a, standard = th.a;
}
