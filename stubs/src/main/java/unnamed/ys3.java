package unnamed;

/** Stands in for kotlin.jvm.internal.Reflection under its obfuscated name: a is getOrCreateKotlinClass. */
public final class ys3 {
    public static kotlin.reflect.KClass a(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
