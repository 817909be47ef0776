package unnamed;

/** The restart block of showInfoText: runs it again with the same arguments, as the Compose compiler generates. */
public final class InfoTextRestart implements kotlin.jvm.functions.Function2 {
    private final int changed;
    private final int defaults;
    private final long color;
    private final String text;

    public InfoTextRestart(int changed, int defaults, long color, String text) {
        this.changed = changed;
        this.defaults = defaults;
        this.color = color;
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        PlayerInfoPanel.showInfoText(text, color, (UiComposer) composer, ru2.p(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
