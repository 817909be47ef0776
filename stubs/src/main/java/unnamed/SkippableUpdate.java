package unnamed;

/** Stands in for Compose's SkippableUpdater (SkippableUpdate): the receiver of a materializer block. */
public final class SkippableUpdate {
    public SkippableUpdate(Object composer) {
    }
}
