package unnamed;

/**
 * Stands in for the composition local the catalogue rows provide around their content (named
 * ut.a; with t75.a, its value: the rows' bring-into-view pivot). The stand-in's scroll views bring a
 * focused item into view themselves, so nothing reads it.
 */
public final class ut {
    public static final b31 a = new b31(null);
}
