/*
 * Holds one fixed, ordered list of thirteen ProviderSpec singletons.
 */
package unnamed;

import java.util.List;

public abstract class ProviderRegistry {
    /**
     * Code that walks this list sees the providers in the order written here, from AlphaProvider
     * to NuProvider.
     */
    public static final List PROVIDERS = CollectionUtil.listOf(new ProviderSpec[]{AlphaProvider.INSTANCE, BetaProvider.INSTANCE, GammaProvider.INSTANCE, DeltaProvider.INSTANCE, EpsilonProvider.INSTANCE, ZetaProvider.INSTANCE, EtaProvider.INSTANCE, ThetaProvider.INSTANCE, IotaProvider.INSTANCE, KappaProvider.INSTANCE, LambdaProvider.INSTANCE, MuProvider.INSTANCE, NuProvider.INSTANCE});
}
