package unnamed;

/** Stands in for Ktor's request/response body transform hooks and the before-send hook (invented names). */
public final class HookKeys {
    public static final Object REQUEST_TRANSFORM = new Object();
    public static final Object RESPONSE_TRANSFORM = new Object();
    public static final Object BEFORE_SEND = new Object();
}
