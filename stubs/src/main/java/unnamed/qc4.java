package unnamed;

/** Stands in for Compose's Snapshot (obfuscated qc4): g = snapshotId. */
public abstract class qc4 {
    public abstract long g();
}
