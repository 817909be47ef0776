package unnamed;

/** Stands in for Compose's LocalDensity under the name LocalValues (the same local as LocalDensity.h). */
public final class LocalValues {
    public static final b31 DENSITY = LocalDensity.h;
}
