package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose's save(value, saver, scope) as its callers name it (d04.a): the saver is a Function2 of (scope, value). */
public final class d04 {
    public static Object a(Object value, Function2 saver, az3 scope) {
        return saver.invoke(scope, value);
    }
}
