package unnamed;

/** Stands in for Compose's Path() factory and its argument check. */
public final class PathHolders {
    public static PathHolder create() {
        return new PathHolder();
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
