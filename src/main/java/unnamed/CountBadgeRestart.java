package unnamed;

import kotlin.jvm.functions.Function2;

/** The restart block of drawCountBadge: runs it again with the same arguments, as the Compose compiler generates. */
public final class CountBadgeRestart implements Function2 {
    private final int number;
    private final boolean dimmed;
    private final wr2 modifier;
    private final int changed;

    public CountBadgeRestart(int number, boolean dimmed, wr2 modifier, int changed) {
        this.number = number;
        this.dimmed = dimmed;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        TvComposables.drawCountBadge(number, dimmed, modifier, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
