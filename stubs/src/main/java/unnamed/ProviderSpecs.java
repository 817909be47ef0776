package unnamed;

/**
 * Stands in for the unidentified library's spec type and its 13 singletons that the first commit's ProviderRegistry
 * lists (only named there), as Kotlin objects: one-constant enums.
 */
interface ProviderSpec {
}

enum AlphaProvider implements ProviderSpec { INSTANCE }

enum BetaProvider implements ProviderSpec { INSTANCE }

enum GammaProvider implements ProviderSpec { INSTANCE }

enum DeltaProvider implements ProviderSpec { INSTANCE }

enum EpsilonProvider implements ProviderSpec { INSTANCE }

enum ZetaProvider implements ProviderSpec { INSTANCE }

enum EtaProvider implements ProviderSpec { INSTANCE }

enum ThetaProvider implements ProviderSpec { INSTANCE }

enum IotaProvider implements ProviderSpec { INSTANCE }

enum KappaProvider implements ProviderSpec { INSTANCE }

enum LambdaProvider implements ProviderSpec { INSTANCE }

enum MuProvider implements ProviderSpec { INSTANCE }

enum NuProvider implements ProviderSpec { INSTANCE }
