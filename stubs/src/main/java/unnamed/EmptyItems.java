package unnamed;

import java.util.List;

/** Stands in for kotlin.collections' emptyList() (invented name). */
public final class EmptyItems {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
}
