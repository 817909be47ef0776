package unnamed;

import dev.zalvolio.tv.R;
import kotlin.jvm.functions.Function1;

/**
 * A settings switch row, ticked while on; a click hands onToggle the other value. Kind 3 is live
 * channels in search, 4 merging duplicate titles, 5 merging categories of the same name. Kinds 6
 * and 7 (the toggles over SettingsScreen's RequestOptions and PresetItems lists) have no label yet.
 */
public final class ToggleLambda implements SuspendFunction3 {
    private final int kind;
    private final Function1 onToggle;
    private final boolean value;

    public ToggleLambda(int kind, Function1 onToggle, boolean value) {
        this.kind = kind;
        this.onToggle = onToggle;
        this.value = value;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        int label = kind == 3 ? R.string.tv_settings_show_live_in_search
                : kind == 4 ? R.string.tv_settings_merge_titles : R.string.tv_settings_merge_categories;
        wk.h(CommonUtils.getStringResource(label, c), value, new SelectOption(onToggle, !value), ModifierCompanion.INSTANCE, c, 0);
        return kotlin.Unit.INSTANCE;
    }
}
