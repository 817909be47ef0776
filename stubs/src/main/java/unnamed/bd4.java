package unnamed;

/**
 * Stands in for Compose's StateStateRecord (bd4, as its callers name it): c is the value, b the next record. The
 * stand-in keeps one snapshot, so a state has one record and the snapshot id is not kept.
 */
public final class bd4 extends StateRecord {
    public StateRecord b;
    public Object c;

    public bd4(long snapshotId, Object value) {
        this.c = value;
    }
}
