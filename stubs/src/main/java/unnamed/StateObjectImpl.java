package unnamed;

/** Stands in for Compose's StateObjectImpl, under the member names its callers use: b = firstStateRecord, g = prependStateRecord, d = mergeRecords. */
public abstract class StateObjectImpl {
    public abstract StateRecord b();

    public abstract void g(StateRecord record);

    public abstract StateRecord d(StateRecord previous, StateRecord current, StateRecord applied);
}
