package unnamed;

/** Stands in for Ktor's client hooks Send, RequestError and ReceiveError (invented names). */
public final class Events {
    public static final Object ON_REQUEST = new Object();
    public static final Object ON_RESPONSE = new Object();
    public static final Object ON_CLOSE = new Object();
}
