package unnamed;

/** Stands in for Compose's SnapshotMutationPolicy: c (the name its callers use) is equivalent(a, b). */
public interface SnapshotMutationPolicy {
    boolean c(Object a, Object b);
}
