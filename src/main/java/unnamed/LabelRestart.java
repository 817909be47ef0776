package unnamed;

import kotlin.jvm.functions.Function2;

/** The restart block of drawLabel: runs it again with the same arguments, as the Compose compiler generates. */
public final class LabelRestart implements Function2 {
    private final String text;
    private final wr2 modifier;
    private final int changed;

    public LabelRestart(String text, wr2 modifier, int changed, int kind) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        TvComposables.drawLabel(text, modifier, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
