package unnamed;

import java.util.List;

/** Stands in for kotlin's emptyList(), the converters a generated DAO requires (invented name). */
public final class ConverterMarker {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
}
