package unnamed;

/** Stands in for Compose's LocalDensity under the name LocalValues (the same local as ah0.h). */
public final class LocalValues {
    public static final b31 DENSITY = ah0.h;
}
