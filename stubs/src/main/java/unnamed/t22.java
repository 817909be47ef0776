package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** Stands in for merged Kotlin statics (Intrinsics.areEqual and compare, listOf); Kotlin members only. */
public final class t22 {
    public static boolean r(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int A(long first, long second) {
        return Intrinsics.compare(first, second);
    }

    public static List Z(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
