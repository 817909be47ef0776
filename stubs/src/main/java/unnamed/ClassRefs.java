package unnamed;

/** Stands in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under the name ClassRefs.of. */
public final class ClassRefs {
    public static kotlin.reflect.KClass of(Class type) {
        return ys3.a(type);
    }
}
