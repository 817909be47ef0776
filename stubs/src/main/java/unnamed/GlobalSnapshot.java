package unnamed;

/** Stands in for Compose's GlobalSnapshot: the one snapshot of the stand-in. */
public final class GlobalSnapshot extends qc4 {
    @Override
    public long g() {
        return 1L;
    }
}
