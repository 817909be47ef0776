package unnamed;

/** Stands in for kotlin.LazyThreadSafetyMode (invented name). */
public final class SyncMode {
    public static final kotlin.LazyThreadSafetyMode PUBLICATION = kotlin.LazyThreadSafetyMode.PUBLICATION;
}
