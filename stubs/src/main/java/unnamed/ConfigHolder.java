package unnamed;

import org.koin.core.registry.ScopeRegistry;

/** Stands in for Koin's ScopeRegistry companion (invented name): defaultQualifier is rootScopeQualifier. */
public final class ConfigHolder {
    public static final Qualifier defaultQualifier = new Qualifier(ScopeRegistry.Companion.getRootScopeQualifier());
}
