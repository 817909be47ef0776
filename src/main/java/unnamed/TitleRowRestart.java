package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;

/** The restart block of TitleRow: runs it again with the same arguments, as the Compose compiler generates. */
public final class TitleRowRestart implements Function2 {
    private final List urls;
    private final wr2 modifier;
    private final Object image;
    private final int changed;

    public TitleRowRestart(List urls, wr2 modifier, Object image, int changed, int kind) {
        this.urls = urls;
        this.modifier = modifier;
        this.image = image;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        DetailSections.TitleRow(urls, modifier, image, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
