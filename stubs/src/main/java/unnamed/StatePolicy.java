package unnamed;

/** Stands in for Compose's SnapshotMutationPolicy under the name StatePolicy (zy3.I, zy3.L and ReferentialEqualityPolicy.D are the ones). */
public interface StatePolicy extends SnapshotMutationPolicy {
}
