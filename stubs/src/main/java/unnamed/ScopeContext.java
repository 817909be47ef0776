package unnamed;

import kotlin.reflect.KClass;

/** Stands in for Koin's Scope under the name ScopeContext (get(class, qualifier)); u04 is the implementation. */
public interface ScopeContext {
    Object get(KClass type, org.koin.core.qualifier.Qualifier qualifier);
}
