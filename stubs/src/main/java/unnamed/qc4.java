package unnamed;

/** Stands in for Compose's Snapshot (named qc4): g = snapshotId. */
public abstract class qc4 {
    public abstract long g();
}
