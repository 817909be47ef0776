package unnamed;

/** Stands in for Compose's BoxScopeInstance (named ys): a is the scope, a(alignment) is Modifier.align. */
public final class ys {
    public static final ys a = new ys();

    public final wr2 a(mq alignment) {
        return ModifierChain.add(tr2.b, new ModifierChain.Align(alignment));
    }
}
