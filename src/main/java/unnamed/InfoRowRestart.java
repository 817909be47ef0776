package unnamed;

/** The restart block of showInfoRow: runs it again with the same arguments, as the Compose compiler generates. */
public final class InfoRowRestart implements kotlin.jvm.functions.Function2 {
    private final int labelResId;
    private final int changed;
    private final int defaults;
    private final String value;
    private final boolean warn;

    public InfoRowRestart(int labelResId, int changed, int defaults, String value, boolean warn) {
        this.labelResId = labelResId;
        this.changed = changed;
        this.defaults = defaults;
        this.value = value;
        this.warn = warn;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        PlayerInfoPanel.showInfoRow(labelResId, value, warn, (UiComposer) composer, ru2.p(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
