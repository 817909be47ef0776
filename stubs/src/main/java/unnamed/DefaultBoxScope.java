package unnamed;

/** Stands in for Compose's BoxScopeInstance under the name DefaultBoxScope (the same object as ys.a). */
public final class DefaultBoxScope {
    public static final ys INSTANCE = ys.a;
}
