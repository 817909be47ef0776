package unnamed;

/**
 * Stands in for koin-compose's currentKoinScope() (named s82.a): the root scope of the Koin
 * application the start published in GlobalKoin, as a u04.
 */
public final class s82 {
    public static u04 a(sk1 composer) {
        return (u04) GlobalKoin.koin.scopeRegistry.rootScope;
    }
}
