package unnamed;

/** Stands in for Compose's Modifier.Companion (named tr2): b is the empty modifier. */
public final class tr2 extends ModifierChain implements EmptyModifier {
    public static final tr2 b = new tr2();

    private tr2() {
        super(new Object[0]);
    }
}
