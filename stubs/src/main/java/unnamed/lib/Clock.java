package unnamed.lib;

/**
 * Stands in for the unidentified library clock that TransformState reads (Clock.flags, Clock.initial): a
 * class whose first use reads the monotonic time once. Its simple name is also the app's own unnamed.Clock
 * interface (a Koin-bound time source), so TransformState imports this one.
 */
public final class Clock {
    public static int flags;
    /** Monotonic milliseconds when the class was first used. */
    public static final long initial = android.os.SystemClock.uptimeMillis();

    private Clock() {
    }
}
