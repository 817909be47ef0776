package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's BroadcastFrameClock.FrameAwaiter (invented name): the frame callback and its continuation. */
public final class PendingCallback {
    public Function1 callback;
    public SuspendedCall continuation;
}
