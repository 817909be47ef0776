package unnamed;

import org.koin.core.scope.Scope;

/** Stands in for Koin's ScopeRegistry (invented name): its root scope, as the u04 adapter. */
public final class InstanceRegistry {
    public final ScopeContext rootScope;

    public InstanceRegistry(Scope rootScope) {
        this.rootScope = new u04(rootScope);
    }
}
