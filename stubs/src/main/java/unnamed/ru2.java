package unnamed;

/** Stands in for Compose's updateChangedFlags (named ru2.p). */
public final class ru2 {
    private static final int LOW = 0x12492492;
    private static final int HIGH = LOW << 1;

    public static int p(int flags) {
        int low = flags & LOW, high = flags & HIGH;
        return (flags & ~(LOW | HIGH)) | low | (high >>> 1) | ((low << 1) & high);
    }
}
