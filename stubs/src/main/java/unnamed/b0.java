package unnamed;

/** Stands in for Koin's MissingAndroidContextException (named b0); the int is unused. */
public final class b0 extends RuntimeException {
    public b0(String message, int unused) {
        super(message);
    }
}
