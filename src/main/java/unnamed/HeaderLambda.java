package unnamed;

import dev.zalvolio.tv.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The sources section's refresh row (kind 3): a click runs onRefresh. */
public final class HeaderLambda implements Function3 {
    private final int kind;
    private final Function0 onRefresh;

    public HeaderLambda(int kind, Function0 onRefresh) {
        this.kind = kind;
        this.onRefresh = onRefresh;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        wk.h(CommonUtils.getStringResource(R.string.tv_hero_refresh, c), false, onRefresh, ModifierCompanion.INSTANCE, c, 0);
        return kotlin.Unit.INSTANCE;
    }
}
