/*
 * Renders one of three settings row groups inside a Compose content lambda, chosen by kind, which
 * is fixed when the instance is built. The two state holders mean different things per kind: for 0
 * they are the saved URL and the check's state, for 1 only the first is read, as the category
 * list, and otherwise they are the stored key and the settings. Every action is forwarded to the
 * settings model rather than changing state here, and each branch returns Unit.
 */
package unnamed;

import dev.zalvolio.tv.R;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Settings rows over the settings model and two states: 0 the server URL (its saved value and the
 * check's state: a field, Save, and what the check found), 1 the category editor (the chosen kind's
 * categories), 2 the TMDB key (the stored key and the settings).
 */
public final class ItemLambda implements Function3 {
    private final SettingsViewModel settings;
    private final ai4 first;
    private final ai4 second;
    private final int kind;

    public ItemLambda(SettingsViewModel settings, ai4 first, ai4 second, int kind) {
        this.settings = settings;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        switch (kind) {
            case 0: {
                String saved = (String) first.getValue();
                Object state = second.getValue();
                // The typed text starts empty and is separate from the saved URL; Save hands it to
                // saveServerUrl and then resets it to an empty string.
                ew2 typed = AddSourceForm.remember(c, "");
                AddSourceForm.field(c, CommonUtils.getStringResource(R.string.tv_settings_server_url, c), typed, false, null);
                ConsentWidgets.Button(CommonUtils.getStringResource(R.string.tv_settings_server_save, c), false, () -> {
                    settings.saveServerUrl((String) typed.getValue());
                    typed.setValue("");
                    return Unit.INSTANCE;
                }, null, 0f, 0f, c, 0, 56);
                // States are compared by identity with the four singletons; any other value, null
                // included, maps to 0 and so gets no status caption.
                int status = state == UrlChecking.INSTANCE ? R.string.tv_settings_server_checking
                        : state == UrlInvalid.INSTANCE ? R.string.tv_settings_server_invalid
                        : state == UrlCleared.INSTANCE ? R.string.tv_settings_server_cleared
                        : state == UrlSaved.INSTANCE ? R.string.tv_settings_server_saved : 0;
                if (status != 0) {
                    SettingsWidgets.SettingsCaption(CommonUtils.getStringResource(status, c), c, 0);
                }
                // With no saved URL the none caption shows; otherwise the saved URL is the single
                // format argument of the current caption.
                SettingsWidgets.SettingsCaption(saved == null ? CommonUtils.getStringResource(R.string.tv_settings_server_none, c)
                        : CommonUtils.getFormattedStringResource(R.string.tv_settings_server_current, new Object[] {saved}, c), c, 0);
                return Unit.INSTANCE;
            }
            case 1:
                SettingsRows.categoryEditor(settings, (List<CategoryRow>) first.getValue(), c);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 and 1 lands here, not just 2.
                SettingsWidgets.TmdbSettings((String) first.getValue(), (AppSettings) second.getValue(), (Function1) key -> settings.saveTmdbKey((String) key), () -> {
                    settings.clearTmdbKey();
                    return Unit.INSTANCE;
                }, c, 0);
                return Unit.INSTANCE;
        }
    }
}
