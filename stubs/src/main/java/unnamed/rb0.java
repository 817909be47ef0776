package unnamed;

import androidx.room.RoomDatabase;
import java.util.List;

/**
 * Stands in for a helper class that gathers several library members; members called here: F0 is kotlin's chunked, in
 * batches that leave one bound parameter of Room's limit for the statement's own; M0 is firstOrNull;
 * Q0 is joinToString (its defaults: separator only), b1 sortedWith.
 */
public final class rb0 {
    public static <T> List<List<T>> F0(Iterable<T> items) {
        return kotlin.collections.CollectionsKt.chunked(items, RoomDatabase.MAX_BIND_PARAMETER_CNT - 1);
    }

    public static Object M0(java.util.List items) {
        return kotlin.collections.CollectionsKt.firstOrNull(items);
    }

    public static String Q0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int defaults) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }

    public static List b1(Iterable items, java.util.Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }
}
