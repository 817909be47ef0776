package unnamed;

/** Stands in for DataStore's canonical file path (invented name) that TaskHandler case 8 makes. */
public final class CanonicalPath {
    public final String path;

    public CanonicalPath(String path) {
        this.path = path;
    }
}
