package unnamed;

/** Stands in for koin-compose's currentKoinScope() under the name ScopeLocals.currentScope (as s82.a). */
public final class ScopeLocals {
    public static DiScope currentScope(UiComposer composer) {
        return s82.a(composer);
    }
}
