/*
 * Caches the Java class name for each TypeRef so that repeated lookups skip the conversion to a
 * class.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassNames {
    public static final ConcurrentHashMap NAME_CACHE = new ConcurrentHashMap();

    public static final String getClassName(TypeRef type) {
        // A null type fails here with a NullPointerException before the cache is touched.
        type.getClass();
        String cached = (String) NAME_CACHE.get(type);
        // The get and put are two separate steps. Two threads that miss at once both compute the
        // name and each store it.
        if (cached == null) {
            String name = TypeRefs.toJavaClass(type).getName();
            NAME_CACHE.put(type, name);
            return name;
        }
        return cached;
    }
}
