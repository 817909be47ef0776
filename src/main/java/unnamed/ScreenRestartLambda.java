/*
 * Reruns ConsentScreen when Compose restarts its group, with the dismiss callback, modifier and
 * both view models captured at creation, and the captured changed bits with bit 0 set, passed
 * through ru2.p.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The restart block of ConsentScreen: runs it again with the same arguments, as the Compose compiler generates. */
public final class ScreenRestartLambda implements kotlin.jvm.functions.Function2 {
    private final int changed;
    private final Function0 onDismiss;
    private final UiModifier modifier;
    private final PlaylistViewModel playlistViewModel;
    private final SettingsViewModel settings;

    /**
     * kind is accepted but not stored.
     */
    public ScreenRestartLambda(int changed, int kind, Function0 onDismiss, UiModifier modifier, PlaylistViewModel playlistViewModel, SettingsViewModel settings) {
        this.changed = changed;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.playlistViewModel = playlistViewModel;
        this.settings = settings;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // changedArg is only cast and null-checked by getClass(); the captured changed value is
        // what reaches ConsentScreen.
        ConsentScreens.ConsentScreen(onDismiss, modifier, playlistViewModel, settings, (UiComposer) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
