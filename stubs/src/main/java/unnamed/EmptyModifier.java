package unnamed;

/** Stands in for the empty Modifier under the name EmptyModifier.INSTANCE (the same object as tr2.b). */
public final class EmptyModifier {
    public static final tr2 INSTANCE = tr2.b;
}
