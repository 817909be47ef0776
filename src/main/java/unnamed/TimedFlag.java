/*
 * Immutable FlagState that pairs a timeout value with an enabled switch.
 */
package unnamed;

public final class TimedFlag extends FlagState {
    public final long timeout;
    public final boolean enabled;

    public TimedFlag(long timeout, boolean enabled) {
        this.timeout = timeout;
        this.enabled = enabled;
    }
}
