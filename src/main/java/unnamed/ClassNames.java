package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassNames {
    public static final ConcurrentHashMap NAME_CACHE = new ConcurrentHashMap();

    public static final String getClassName(TypeRef type) {
        type.getClass();
        ConcurrentHashMap concurrentHashMap = NAME_CACHE;
        String str = (String) concurrentHashMap.get(type);
        if (str == null) {
            String name = TypeRefs.toJavaClass(type).getName();
            concurrentHashMap.put(type, name);
            return name;
        }
        return str;
    }
}
