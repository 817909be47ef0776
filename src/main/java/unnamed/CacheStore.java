/*
 * Holds an insertion-ordered LinkedHashMap of entries in a ScopedModel.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CacheStore extends ScopedModel {
    public final LinkedHashMap entries = new LinkedHashMap();
}
