/*
 * Holds two untyped arguments and a kind that picks which PlayerInfoPanel function to run again on
 * the given composer. The casts hold only when kind matches how the pair was built.
 */
package unnamed;

/** The restart block of showPlayerInfo (10) and showDeviceInfo (11): runs it again with the same arguments, as the Compose compiler generates. */
public final class PairArgRestart implements kotlin.jvm.functions.Function2 {
    private final Object first;
    private final Object second;
    private final int changed;
    private final int kind;

    public PairArgRestart(Object first, Object second, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 10:
                PlayerInfoPanel.showPlayerInfo((PlayerInfoState) first, (UiModifier) second, (UiComposer) composer, ru2.p(changed | 1));
                break;
            // Every kind other than 10 comes here, so first must then be a DeviceInfo and second a
            // Float, or the casts throw.
            default: // 11
                PlayerInfoPanel.showDeviceInfo((DeviceInfo) first, (Float) second, (UiComposer) composer, ru2.p(changed | 1));
        }
        return kotlin.Unit.INSTANCE;
    }
}
