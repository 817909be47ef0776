package unnamed;

/** Stands in for Kotlin's Intrinsics.areEqual under an invented merged-class name. */
public final class TrackerState {
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
