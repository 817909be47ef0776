package unnamed;

/** Stands in for Compose's Path() factory under the name PathFactory. */
public final class PathFactory {
    public static PathWrapper create() {
        return new PathWrapper();
    }
}
