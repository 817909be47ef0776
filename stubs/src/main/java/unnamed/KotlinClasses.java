package unnamed;

/** Stands in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass (invented name). */
public final class KotlinClasses {
    public static kotlin.reflect.KClass of(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
