package unnamed;

/** The restart block of showSectionTitle: runs it again with the same arguments, as the Compose compiler generates. */
public final class IntArgRestart implements kotlin.jvm.functions.Function2 {
    private final int titleResId;
    private final int changed;

    public IntArgRestart(int titleResId, int changed, int kind) {
        this.titleResId = titleResId;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        PlayerInfoPanel.showSectionTitle(titleResId, (UiComposer) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
