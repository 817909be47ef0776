package unnamed;

/** Stands in for paging's LoadState.Error (obfuscated qh2) with its error. */
public final class qh2 extends th2 {
    final Throwable error;

    qh2(Throwable error) {
        this.error = error;
    }
}
