/*
 * Holds a single log tag built by prefixing a fixed name.
 */
package unnamed;

public abstract class BatteryTrackerConstants {
    public static final String TAG = LogTags.tagWithPrefix("BatteryChrgTracker");
}
