package unnamed;

import java.util.List;

/** Stands in for kotlin.collections' emptyList() (invented name, two spellings). */
public final class EmptyLists {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
    public static final List VALUE = INSTANCE;
}
