package unnamed;

import kotlin.Unit;

/**
 * The preview pane's content of a per-kind catalogue section (kind 8): the section's content at
 * the full width with the largest poster width.
 */
public final class fw implements yj1 {
    private final we0 content;

    public fw(int kind, we0 content) {
        this.content = content;
    }

    @Override
    public Object j(Object scope, Object composer, Object changed) {
        content.s(tr2.b, new b01(TvComposables.maxPosterWidth), composer, 54);
        return Unit.INSTANCE;
    }
}
