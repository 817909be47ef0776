package unnamed;

/** Stands in for the empty Modifier under the name Modifiers.NONE. */
public final class Modifiers {
    public static final tr2 NONE = tr2.b;
}
