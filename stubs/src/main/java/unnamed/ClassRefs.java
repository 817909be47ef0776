package unnamed;

/** Stands in for Kotlin's Reflection.getOrCreateKotlinClass under the name ClassRefs.of. */
public final class ClassRefs {
    public static kotlin.reflect.KClass of(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
