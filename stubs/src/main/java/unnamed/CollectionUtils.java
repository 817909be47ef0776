package unnamed;

/** Stands in for kotlin.collections' collectionSizeOrDefault under an invented holder name. */
public final class CollectionUtils {
    public static int sizeOrDefault(Iterable items, int size) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, size);
    }
}
