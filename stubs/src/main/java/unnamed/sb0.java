package unnamed;

import java.util.Collection;

/** Stands in for kotlin.collections' collectionSizeOrDefault (named sb0.x0). */
public final class sb0 {
    public static int x0(Iterable iterable, int fallback) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : fallback;
    }
}
