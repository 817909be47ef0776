package unnamed;

/** Stands in for an unidentified remember helper's tracker over the provided value. */
public final class RingTracker {
    public final ProviderValue provided;

    public RingTracker(ProviderValue provided) {
        this.provided = provided;
    }
}
