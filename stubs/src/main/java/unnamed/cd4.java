package unnamed;

/** Stands in for Compose's SnapshotMutationPolicy (obfuscated cd4): c = equivalent(a, b). */
public interface cd4 {
    boolean c(Object a, Object b);
}
