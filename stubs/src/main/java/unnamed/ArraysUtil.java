package unnamed;

import java.util.Set;

/** Stands in for kotlin.collections' setOf(vararg) (invented name). */
public final class ArraysUtil {
    public static Set setOf(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
