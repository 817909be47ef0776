package unnamed;

/** Stands in for Compose's Path() factory under the name PathFactory (createPath as AndroidPath is PathHolder). */
public final class PathFactory {
    public static PathWrapper create() {
        return new PathWrapper();
    }

    public static PathHolder createPath() {
        return new PathHolder();
    }
}
