package unnamed;

import kotlin.jvm.internal.Reflection;

/** Stands in for Reflection.getOrCreateKotlinClass as the Koin module calls it (invented name): of gives the TypeKey. */
public final class Types {
    public static TypeKey of(Class type) {
        return new TypeKey(Reflection.getOrCreateKotlinClass(type));
    }
}
