package unnamed;

/** Stands in for Compose's RectangleShape, the background modifier's default shape, under the name ShapeDefaults.BASE_SHAPE. */
public final class ShapeDefaults {
    public static final wx3 BASE_SHAPE = lx3.n;
}
