package unnamed;

/** Stands in for the empty Modifier under the name ModifierCompanion.INSTANCE. */
public final class ModifierCompanion {
    public static final tr2 INSTANCE = tr2.b;
}
