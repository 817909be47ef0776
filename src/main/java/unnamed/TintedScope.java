package unnamed;

/** The scope a divider is drawn in: the colour it takes. */
public final class TintedScope {
    public final long tint;

    public TintedScope(long tint) {
        this.tint = tint;
    }
}
