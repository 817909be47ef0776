package unnamed;

/** Stands in for Compose's SemanticsPropertyKey under the name SemKey. */
public final class SemKey {
    public final String name;

    public SemKey(String name) {
        this.name = name;
    }
}
