package unnamed;

import java.util.List;

/** Stands in for kotlin.collections' emptyList() (invented name). */
public final class EmptyCollections {
    public static final List LIST = kotlin.collections.CollectionsKt.emptyList();
}
