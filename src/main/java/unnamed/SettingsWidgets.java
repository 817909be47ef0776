package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import dev.zalvolio.tv.R;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The settings screen's widgets: section titles and captions, a selection list whose rows pick one
 * option, the home tabs and the scripts shown (a row per entry, ticked when shown, a click shows
 * or hides it), and a header with an action.
 */
public final class SettingsWidgets {
    private SettingsWidgets() {
    }

    /** kotlinx.coroutines' CompletableDeferred(), as the merged class names it. */
    public static Awaiter createDefaultScope() {
        return new Awaiter();
    }

    public static void SectionTitle(String title, sk1 composer, int changed) {
        text(composer, title, 22, zb0.c);
    }

    public static void SettingsCaption(String caption, sk1 composer, int changed) {
        text(composer, caption, 14, zb0.b(0.7F, zb0.c));
    }

    /** title, detail when there is one, then a row per option; the selected one is ticked, a click selects. */
    public static void SelectionList(String title, List options, Object selected, OptionLabeler labeler, Function1 onSelect,
            String detail, UiComposer composer, int changed, int defaults) {
        composer.W(title.hashCode());
        openColumn(composer);
        text(composer, title, 18, zb0.c);
        if (detail != null) {
            text(composer, detail, 14, zb0.b(0.7F, zb0.c));
        }
        for (Object option : options) {
            MenuRow.draw(labeler.label(option, composer), option.equals(selected), new SelectOption(onSelect, option), ModifierCompanion.INSTANCE, composer, 0);
        }
        composer.p(true);
        composer.p(false);
    }

    /** A row per home tab, ticked while it is shown; a click hands its name to onToggle. */
    public static void TabSelector(Set hidden, Function1 onToggle, UiComposer composer, int changed) {
        composer.W(-1);
        openColumn(composer);
        for (HomeTab tab : HomeTab.values()) {
            MenuRow.draw(CommonUtils.getStringResource(tab.label, composer), !hidden.contains(tab.name()), new SelectOption(onToggle, tab.name()), ModifierCompanion.INSTANCE, composer, 0);
        }
        composer.p(true);
        composer.p(false);
    }

    /** A row per script, ticked while its channels are shown; a click hands the ScriptKind to onToggle. */
    public static void ScriptsSettings(Set hidden, Function1 onToggle, UiComposer composer, int changed) {
        composer.W(-2);
        openColumn(composer);
        for (ScriptKind script : ScriptKind.getEntries()) {
            MenuRow.draw(script.getScript().name(), !hidden.contains(script), new SelectOption(onToggle, script), ModifierCompanion.INSTANCE, composer, 0);
        }
        composer.p(true);
        composer.p(false);
    }

    public static void SettingsSectionHeader(String title, String detail, String action, Function0 onAction, UiComposer composer, int changed) {
        composer.W(title.hashCode());
        openColumn(composer);
        text(composer, title, 18, zb0.c);
        text(composer, detail, 14, zb0.b(0.7F, zb0.c));
        MenuRow.draw(action, false, onAction, ModifierCompanion.INSTANCE, composer, 0);
        composer.p(true);
        composer.p(false);
    }

    /**
     * A switch row: a tick while the state is on, then the label content; a click hands the state the
     * other value while enabled.
     */
    public static void SettingsToggle(wr2 modifier, SwitchState state, boolean enabled, we0 content, sk1 composer, int changed, int defaults) {
        UiComposer c = (UiComposer) composer.Y(-1200113380);
        dv2 interactions = q43.g(c);
        boolean focused = (Boolean) ce4.v(interactions, c, 6).getValue();
        wr2 row = fs.q(wx4.R(xb4.b(modifier, 1.0F), focused ? zb0.b(0.3F, zb0.c) : zb0.f, xx3.a(6.0F)), interactions, null, (Function0) () -> {
            if (enabled) {
                state.onChange.invoke(!state.checked);
            }
            return Unit.INSTANCE;
        }, 28);
        AddSourceForm.open(c, RowPolicies.create(new SpacedArrangement(8f, null), Alignments.buttonRowAlignment, c, 6), ba.I(row, 16.0F, 8.0F));
        text(c, state.checked ? "\u2713" : " ", 14, zb0.c);
        content.invoke(c, 0);
        c.p(true);
        bs3 restart = c.r();
        if (restart != null) {
            restart.d = new ListAction(modifier, state, enabled, content, changed, defaults);
        }
    }

    /**
     * The TMDB key: a field to type one, Save (the typed key) and, while a key is stored, Clear,
     * and whether a key is stored.
     */
    public static void TmdbSettings(String apiKey, AppSettings settings, Function1 onSave, Function0 onClear, UiComposer c, int changed) {
        c.W(-1200113377);
        ew2 typed = AddSourceForm.remember(c, "");
        AddSourceForm.field(c, StringResources.get(R.string.tv_tmdb_key, c), typed, true, null);
        boolean stored = apiKey != null && !apiKey.isEmpty();
        c.W(stored ? -1200113378 : -1200113379);
        AddSourceForm.open(c, RowPolicies.create(new SpacedArrangement(12f, null), Alignments.buttonRowAlignment, c, 6), tr2.b);
        ConsentWidgets.Button(StringResources.get(R.string.tv_tmdb_save, c), true, () -> {
            onSave.invoke(typed.getValue());
            typed.setValue("");
            return Unit.INSTANCE;
        }, null, 0f, 0f, c, 0, 56);
        if (stored) {
            ConsentWidgets.Button(StringResources.get(R.string.tv_tmdb_clear, c), false, onClear, null, 0f, 0f, c, 0, 56);
        }
        c.p(true);
        text(c, StringResources.get(stored ? R.string.tv_tmdb_stored : R.string.tv_tmdb_none, c), 14, zb0.b(0.7F, zb0.c));
        c.p(false);
        c.p(false);
    }

    /** Clips the content to the shape (the avatar's circle). */
    public static UiModifier withBackgroundColor(UiModifier modifier, Object shape) {
        return (UiModifier) rr5.E(modifier, shape);
    }

    /** verticalScroll(state, enabled): the column scrolls, the focused control brought into view. */
    public static UiModifier withOrientation(UiModifier modifier, Object settingsScope, boolean enabled) {
        return ModifierChain.add(modifier, settingsScope);
    }

    /** rememberScrollState() for withOrientation: the host's scroll view keeps the offset itself. */
    public static Object rememberSettingsScope(UiComposer c) {
        return new ModifierChain.VerticalScroll();
    }

    /** The about section's line: the app's version name and code. */
    public static void VersionInfo(int changed, sk1 composer) {
        Context context = (Context) composer.j(AndroidLocals.CONTEXT);
        String version;
        long code;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
            code = info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
            code = 0L;
        }
        text(composer, context.getString(R.string.tv_settings_version, String.valueOf(version), code), 14, zb0.b(0.7F, zb0.c));
    }

    /** A playback log line: the entry's source and summary, or, for no entry, that nothing is logged yet. */
    public static void PlaybackLogDetail(StatusEntry entry, sk1 composer, int changed) {
        if (entry == null) {
            text(composer, ((Context) composer.j(AndroidLocals.CONTEXT)).getString(R.string.tv_settings_playback_log_empty), 14, zb0.b(0.7F, zb0.c));
        } else {
            text(composer, entry.getSourceName() + ": " + entry.getSummary(), 14, zb0.c);
        }
    }

    private static void openColumn(sk1 composer) {
        composer.a0();
        if (composer.S) {
            composer.k(sf0.b);
        } else {
            composer.k0();
        }
        w03.C(sf0.f, composer, qc0.a(new qh(4.0F, null), zy3.v, composer, 0));
        w03.C(sf0.d, composer, rq0.B(composer, ba.I(xb4.b(ModifierCompanion.INSTANCE, 1.0F), 0.0F, 6.0F)));
    }

    private static void text(sk1 composer, String text, int size, long color) {
        js4.b(text, null, color, ox2.k(size), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
    }
}
