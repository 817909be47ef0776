package unnamed;

import kotlin.reflect.KClass;

/** Stands in for the KClass a Koin definition is indexed by (invented name). */
public final class TypeKey {
    public final KClass type;

    public TypeKey(KClass type) {
        this.type = type;
    }
}
