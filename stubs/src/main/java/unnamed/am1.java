package unnamed;

/** Stands in for Compose's GlobalSnapshot (obfuscated am1): the one snapshot of the stand-in. */
public final class am1 extends qc4 {
    @Override
    public long g() {
        return 1L;
    }
}
