package unnamed;

/** Stands in for an unidentified remember helper's state built on a source. */
public final class CachedState {
    public final CachedSource source;

    public CachedState(CachedSource source) {
        this.source = source;
    }
}
