/*
 * Calls one of four PlayerInfoPanel methods again, chosen by kind, passing the stored value and
 * the stored changed flags.
 */
package unnamed;

/** The restart block of showAudioInfo (10), showTimingInfo (11), showVideoInfo (12) and showFrameInfo (13): runs it again with the same arguments, as the Compose compiler generates. */
public final class SingleArgRestart implements kotlin.jvm.functions.Function2 {
    private final int changed;
    private final int kind;
    private final Object value;

    public SingleArgRestart(int changed, int kind, Object value) {
        this.changed = changed;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 10:
                // changed | 1 sets the low bit before ru2.p. For example, a stored 4 is passed
                // through as 5.
                PlayerInfoPanel.showAudioInfo((AudioInfo) value, (UiComposer) composer, ru2.p(changed | 1));
                break;
            case 11:
                PlayerInfoPanel.showTimingInfo((TimingStats) value, (UiComposer) composer, ru2.p(changed | 1));
                break;
            case 12:
                PlayerInfoPanel.showVideoInfo((VideoInfo) value, (UiComposer) composer, ru2.p(changed | 1));
                break;
            // Every kind other than 10 to 12 lands here, so value must be a FrameStats or the cast
            // throws.
            default: // 13
                PlayerInfoPanel.showFrameInfo((FrameStats) value, (UiComposer) composer, ru2.p(changed | 1));
        }
        return kotlin.Unit.INSTANCE;
    }
}
