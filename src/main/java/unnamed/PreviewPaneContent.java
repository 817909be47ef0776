package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The preview pane's content of a per-kind catalogue section (kind 8): the section's content at
 * the full width with the largest poster width.
 */
public final class PreviewPaneContent implements Function3 {
    private final we0 content;

    public PreviewPaneContent(int kind, we0 content) {
        this.content = content;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        content.invoke(tr2.b, new Dp(TvComposables.maxPosterWidth), composer, 54);
        return Unit.INSTANCE;
    }
}
