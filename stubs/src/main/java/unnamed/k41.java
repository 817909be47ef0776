package unnamed;

import java.util.Map;

/** Stands in for kotlin.collections.EmptyMap (named k41; j is INSTANCE). */
public final class k41 {
    public static final Map j = kotlin.collections.MapsKt.emptyMap();
}
