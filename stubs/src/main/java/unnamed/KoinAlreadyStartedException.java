package unnamed;

/** Stands in for Koin's KoinApplicationAlreadyStartedException (invented name), unchecked as the start throws it. */
public final class KoinAlreadyStartedException extends RuntimeException {
    public KoinAlreadyStartedException(String message) {
        super(message);
    }
}
