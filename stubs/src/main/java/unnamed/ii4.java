package unnamed;

/** Stands in for Compose's StateObjectImpl (obfuscated ii4): b = firstStateRecord, g = prependStateRecord, d = mergeRecords. */
public abstract class ii4 {
    public abstract ji4 b();

    public abstract void g(ji4 record);

    public abstract ji4 d(ji4 previous, ji4 current, ji4 applied);
}
