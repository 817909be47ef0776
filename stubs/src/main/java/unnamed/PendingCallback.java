package unnamed;

/** Stands in for Compose's BroadcastFrameClock.FrameAwaiter (invented name): the frame callback and its continuation. */
public final class PendingCallback {
    public jj1 callback;
    public SuspendedCall continuation;
}
