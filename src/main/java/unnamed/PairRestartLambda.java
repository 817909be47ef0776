/*
 * Holds two untyped arguments and a kind that chooses which ConsentScreens composable to call
 * again on the given composer, with the changed mask's lowest bit set and passed through ru2.p.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The restart block of TmdbConsentScreen (9) and PlaylistConsent (10): runs it again with the same arguments, as the Compose compiler generates. */
public final class PairRestartLambda implements kotlin.jvm.functions.Function2 {
    private final Object first;
    private final Object second;
    private final int changed;
    private final int kind;

    public PairRestartLambda(Object first, Object second, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 9:
                // The two kinds store their arguments in opposite order: kind 9 keeps the callback
                // first and the view model second, while kind 10 keeps the view model first.
                ConsentScreens.TmdbConsentScreen((Function0) first, (SettingsViewModel) second, (UiComposer) composer, ru2.p(changed | 1));
                break;
            default: // 10
                ConsentScreens.PlaylistConsent((PlaylistViewModel) first, (Function0) second, (UiComposer) composer, ru2.p(changed | 1));
        }
        return kotlin.Unit.INSTANCE;
    }
}
