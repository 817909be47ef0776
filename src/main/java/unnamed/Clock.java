/*
 * Clock that reports a timestamp, shifts by a number of milliseconds and exposes an index.
 */
package unnamed;

public interface Clock extends ClockBase {
    long getTimestamp();

    long offsetBy(long millis);

    int getIndex();
}
