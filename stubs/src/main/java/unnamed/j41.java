package unnamed;

import java.util.List;

/** Stands in for kotlin.collections.EmptyList (obfuscated j41; j is INSTANCE). */
public final class j41 {
    public static final List j = kotlin.collections.CollectionsKt.emptyList();
}
