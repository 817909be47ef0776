package unnamed;

import kotlin.jvm.functions.Function2;

/** The restart block of PlaceholderCell: runs it again with the same arguments, as the Compose compiler generates. */
public final class PlaceholderCellLambda implements Function2 {
    private final float width;
    private final int changed;

    public PlaceholderCellLambda(float width, int changed) {
        this.width = width;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        TvGuideComponents.PlaceholderCell(width, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
