package unnamed;

/** Stands in for koin-compose's currentKoinScope() under the name InjectionScopes.current (as s82.a). */
public final class InjectionScopes {
    public static InjectionScope current(UiComposer composer) {
        return s82.a(composer);
    }
}
