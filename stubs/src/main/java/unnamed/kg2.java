package unnamed;

import java.util.ArrayList;

/** Stands in for kotlin.collections.builders.ListBuilder (named kg2; internal to the Kotlin library): the list buildList fills. */
public final class kg2 extends ArrayList<Object> {
}
