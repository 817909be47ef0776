package unnamed;

import java.util.Comparator;
import java.util.List;

/** Stands in for Kotlin's sortedWith and take under the name Lists. */
public final class Lists {
    public static List sorted(Iterable items, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }

    public static List take(Iterable items, int count) {
        return kotlin.collections.CollectionsKt.take(items, count);
    }
}
