package unnamed;

import org.koin.core.Koin;

/** Stands in for Koin's Koin (invented name): the real one, its scope registry and eager instances. */
public final class KoinInstance {
    public final Koin koin;
    public final InstanceRegistry scopeRegistry;

    public KoinInstance(Koin koin) {
        this.koin = koin;
        this.scopeRegistry = new InstanceRegistry(koin.getScopeRegistry().getRootScope());
    }

    public void createEagerInstances() {
        koin.createEagerInstances();
    }
}
