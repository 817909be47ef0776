package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Stands in for merged helpers: Intrinsics.areEqual, and the seek parameters of a SeekMode. */
public final class CoreHelpers {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static androidx.media3.exoplayer.SeekParameters toSeekParameters(SeekMode mode) {
        return mode.parameters;
    }
}
