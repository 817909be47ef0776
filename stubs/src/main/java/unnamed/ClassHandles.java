package unnamed;

/** Stands in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass (invented name). */
public final class ClassHandles {
    public static kotlin.reflect.KClass classOf(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
