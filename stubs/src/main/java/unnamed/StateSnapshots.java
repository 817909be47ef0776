package unnamed;

/** Stands in for Compose's current snapshot as the animation tasks read it (StateSnapshots.GLOBAL): the stand-in's one snapshot. */
public final class StateSnapshots {
    public static final qc4 GLOBAL = wc4.h();
}
