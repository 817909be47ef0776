/*
 * Holds a player state, a changed mask and a kind. When invoked with a composer, it calls one of
 * three PlayerInfoPanel functions again with that state and composer, and the kind picks which
 * one.
 */
package unnamed;

/** The restart block of showNetworkInfo (0), showStreamInfo (1) and showRecoveryInfo (2): runs it again with the same arguments, as the Compose compiler generates. */
public final class PlayerStateRestart implements kotlin.jvm.functions.Function2 {
    private final PlayerInfoState state;
    private final int changed;
    private final int kind;

    public PlayerStateRestart(PlayerInfoState state, int changed, int kind) {
        this.state = state;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Kinds 0 and 1 pick their own function; every other value, not just 2, falls through to
        // showRecoveryInfo.
        switch (kind) {
            case 0:
                // The stored mask is passed on with its lowest bit set, so a stored 4 goes in as
                // 5.
                PlayerInfoPanel.showNetworkInfo(state, (UiComposer) composer, ru2.p(changed | 1));
                break;
            case 1:
                PlayerInfoPanel.showStreamInfo(state, (UiComposer) composer, ru2.p(changed | 1));
                break;
            default: // 2
                PlayerInfoPanel.showRecoveryInfo(state, (UiComposer) composer, ru2.p(changed | 1));
        }
        return kotlin.Unit.INSTANCE;
    }
}
