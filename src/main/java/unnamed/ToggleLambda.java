package unnamed;

import dev.zalvolio.tv.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A settings switch row, ticked while on; a click hands onToggle the other value. Kind 3 is live
 * channels in search, 4 merging duplicate titles, 5 merging categories of the same name, 6 showing
 * the other profiles and 7 showing the libraries' licences.
 */
public final class ToggleLambda implements Function3 {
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
                : kind == 4 ? R.string.tv_settings_merge_titles
                : kind == 5 ? R.string.tv_settings_merge_categories
                : kind == 6 ? R.string.tv_settings_profile_others : R.string.tv_settings_licences;
        String text = CommonUtils.getStringResource(label, c);
        we0 content = new we0(label, (kotlin.jvm.functions.Function2) (labelComposer, labelChanged) -> {
            js4.b(text, null, zb0.c, ox2.k(14), null, null, 0L, null, 0L, 0, false, 1, 0, null, (sk1) labelComposer, 0, 0, 0);
            return kotlin.Unit.INSTANCE;
        }, false);
        SettingsWidgets.SettingsToggle(ModifierCompanion.INSTANCE, new SwitchState(value, (Function1) v -> onToggle.invoke(v)), true, content, c, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
