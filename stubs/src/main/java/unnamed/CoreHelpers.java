package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Stands in for merged helpers (Intrinsics.areEqual); Kotlin members only. */
public final class CoreHelpers {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
