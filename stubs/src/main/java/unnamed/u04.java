package unnamed;

import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Stands in for Koin's Scope (named u04; DiScope, InjectionScope): a thin adapter over the
 * real org.koin.core.scope.Scope; d is get(class, qualifier), as is get (ScopeContext).
 */
public final class u04 implements DiScope, InjectionScope, ScopeContext {
    public final Scope scope;

    public u04(Scope scope) {
        this.scope = scope;
    }

    public Object d(KClass type, Qualifier qualifier) {
        return scope.get(type, qualifier, null);
    }

    @Override
    public Object get(KClass type, Qualifier qualifier) {
        return d(type, qualifier);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof u04 && ((u04) other).scope == scope;
    }

    @Override
    public int hashCode() {
        return scope.hashCode();
    }
}
