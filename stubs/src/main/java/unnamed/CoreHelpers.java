package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stands in for merged helpers: Intrinsics.areEqual, the seek parameters of a SeekMode, requireLayoutCoordinates,
 * and kotlinx.coroutines' updateUndispatchedCompletion (captureState).
 */
public final class CoreHelpers {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static androidx.media3.exoplayer.SeekParameters toSeekParameters(SeekMode mode) {
        return mode.parameters;
    }

    static LayoutCoords requireCoordinates(vr2 node) {
        if (node.owner == null) Failures.fail("LayoutCoordinates is not attached.");
        return new LayoutCoords(node.owner);
    }

    public static ThreadState captureState(kotlin.coroutines.Continuation continuation, kotlin.coroutines.CoroutineContext context, Object oldValue) {
        kotlinx.coroutines.UndispatchedCoroutine completion = kotlinx.coroutines.CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
        return completion == null ? null : new ThreadState(completion);
    }
}
