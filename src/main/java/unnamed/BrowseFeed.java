/*
 * Immutable pair of a StreamType and a ScreenType, with value equality, a hash that combines both
 * fields and a readable string form.
 */
package unnamed;

public final class BrowseFeed {

    private static final BrowseFeedCompanion Companion = new BrowseFeedCompanion();
    public final StreamType kind;
    public final ScreenType scope;

    public BrowseFeed(StreamType streamType, ScreenType screenType) {
        this.kind = streamType;
        this.scope = screenType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowseFeed)) {
            return false;
        }
        BrowseFeed other = (BrowseFeed) obj;
        // The fields are compared with !=, so two feeds are equal only when kind and scope refer
        // to the same instances.
        if (this.kind != other.kind || this.scope != other.scope) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here; the hash is 31 times kind's hash plus scope's hash.
        return this.scope.hashCode() + (this.kind.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "BrowseFeed(kind=" + this.kind + ", scope=" + this.scope + ")";
    }
}
