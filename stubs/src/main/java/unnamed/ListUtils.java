package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Stands in for kotlin.collections helpers under an invented name (merged class). */
public final class ListUtils {
    /** joinToString with Kotlin's default-argument mask, as in IterableHelpers. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return IterableHelpers.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static List sorted(Iterable items) {
        return CollectionsKt.sorted(items);
    }

    public static List distinct(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    public static List copyOf(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static Object firstOrNull(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    /**
     * Takes the count first and the list second, the reverse of Kotlin's takeLast(list, n), and
     * passes them on swapped.
     */
    public static List takeLastOf(int n, List items) {
        return CollectionsKt.takeLast(items, n);
    }

    public static List appendItem(Collection items, Object item) {
        return CollectionsKt.plus(items, item);
    }

    public static List removeItem(Iterable items, Object item) {
        return CollectionsKt.minus(items, item);
    }

    public static List limitTo(Iterable items, int n) {
        return CollectionsKt.take(items, n);
    }
}
