package unnamed;

/** Stands in for Kotlin's JvmClassMappingKt (KClass.java) under the copy's name. */
public final class TypeRefs {
    public static Class toJavaClass(TypeRef type) {
        return kotlin.jvm.JvmClassMappingKt.getJavaClass(type);
    }
}
