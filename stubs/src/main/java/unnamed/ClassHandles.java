package unnamed;

/** Stands in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass (invented name). */
public final class ClassHandles {
    public static ClassHandle classOf(Class type) {
        return new ClassHandle(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type));
    }
}
