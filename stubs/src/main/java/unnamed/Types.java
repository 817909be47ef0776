package unnamed;

/** Stands in for Reflection.getOrCreateKotlinClass as the Koin module calls it (invented name): of gives the TypeKey. */
public final class Types {
    public static TypeKey of(Class type) {
        return new TypeKey(KotlinClasses.of(type));
    }
}
