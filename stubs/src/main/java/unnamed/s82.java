package unnamed;

/**
 * Stands in for koin-compose's currentKoinScope() (obfuscated s82.a): the root scope of the started
 * Koin application (Koin's GlobalContext), as a u04.
 */
public final class s82 {
    public static u04 a(sk1 composer) {
        return new u04(org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope());
    }
}
