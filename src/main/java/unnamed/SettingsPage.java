/*
 * Builds the Settings tab from the model's settings and profile flows. Each call reads the active
 * profile's id and store, then takes one of two paths. When managing holds that same id it draws
 * only the profiles page and returns early. Otherwise it assembles a SettingsScreen from
 * per-profile store reads and state cells and hands it to a lazy column. The backup and playlist
 * document pickers are created inside remembered slots, and they pass their results on to the
 * model.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import dev.zalvolio.feature.sync.CatalogueSyncWorker;
import dev.zalvolio.tv.R;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * The Settings tab: SettingsScreen's list over the settings model's states, in the mode picked at its
 * top (the active profile's settings or the app-wide ones). The profile row opens the profiles page
 * (create, switch; switching or BACK closes it); a profile picked in the list of the other profiles becomes the
 * active one. The backup row's files come from the system's document picker.
 */
public final class SettingsPage {
    private SettingsPage() {
    }

    public static void show(UiComposer c, SettingsViewModel model) {
        Context context = (Context) c.j(AndroidLocals.CONTEXT);
        AppSettings current = (AppSettings) FlowStates.collectAsState(model.settings, c).getValue();
        SettingsStore store = current.getStore();
        long profile = current.getProfileId();
        ew2 mode = AddSourceForm.remember(c, ScreenMode.PROFILE);
        ew2 managing = AddSourceForm.remember(c, null);
        ew2 picked = AddSourceForm.remember(c, null);
        c.W(-1200113383);
        Long openedWith = (Long) managing.getValue();
        // managing holds the profile id the profiles page was opened under. If the active profile
        // has changed since then, e.g. opened at 3 and now 5, the page is closed instead of drawn.
        if (openedWith != null && openedWith != profile) {
            managing.setValue(null);
        } else if (openedWith != null) {
            // The callback handed over here clears managing, which closes the page on the next
            // call.
            rq0.a(true, () -> {
                managing.setValue(null);
                return Unit.INSTANCE;
            }, c, 0, 0);
            AddSourceForm.open(c, ColumnPolicies.create(new SpacedArrangement(12f, null), Alignments.START, c, 6), tr2.b);
            SettingsRows.profiles(model, c);
            // Both closing calls are made before the early return, matching the W and open calls
            // above.
            c.p(true);
            c.p(false);
            return;
        }
        List<Profile> profiles = (List<Profile>) FlowStates.collectAsState(model.profileList, c).getValue();
        // The block keyed on picked's value looks the id up among the profiles, passes the match
        // to selectProfile, or null when no profile has that id, and then clears picked.
        lx3.i((Function2) (scope, continuation) -> {
            Long id = (Long) picked.getValue();
            if (id != null) {
                Profile chosen = null;
                for (Profile p : profiles) {
                    // With duplicate ids, later matches overwrite earlier ones, so the last one
                    // wins.
                    if (p.getId() == id) chosen = p;
                }
                model.selectProfile(chosen);
                picked.setValue(null);
            }
            return Unit.INSTANCE;
        }, c, picked.getValue());
        List<RequestOptions> options = new ArrayList<>();
        // Option 0 stands for no profile and is marked when the active id is 0. Each profile
        // follows in list order, marked when its id is the active one.
        options.add(new RequestOptions(0L, profile == 0L));
        for (Profile p : profiles) {
            options.add(new RequestOptions(p.getId(), p.getId() == profile));
        }
        // Labels an option with the name of the profile whose id matches, falling back to the none
        // string, e.g. for option 0.
        ConfigSource names = option -> {
            for (Profile p : profiles) {
                if (p.getId() == option.getProfileId()) return p.getName();
            }
            return context.getString(R.string.tv_settings_profile_none);
        };
        Set<ScriptKind> hiddenScripts = new LinkedHashSet<>();
        // Scripts are stored by name. Stored names that match no ScriptKind are ignored, and a
        // missing set leaves the hidden set empty.
        Set<String> scriptNames = SettingsReadsKt.getStringSetAt(store, "hidden_scripts", profile);
        for (ScriptKind script : ScriptKind.getEntries()) {
            if (scriptNames != null && scriptNames.contains(script.name())) hiddenScripts.add(script);
        }
        // Each setting falls back to PlaybackPrefs' own default when its stored name is missing or
        // unknown.
        PlaybackPrefs playback = new PlaybackPrefs(enumAt(current, "seek_interval", SeekInterval.TEN),
                enumAt(current, "buffer_mode", BufferMode.BALANCED), enumAt(current, "max_bitrate", MaxBitrateCap.UNLIMITED),
                enumAt(current, "auto_next_delay", AutoNextDelay.FIVE));
        // Remembered, so the launcher is created in a remembered slot rather than on every call. A
        // null uri or an unreadable file leaves the model untouched.
        ListState backup = (ListState) Remembers.remember(c, () -> new ListState(R.string.tv_settings_backup_import,
                ((ComponentActivity) context).getActivityResultRegistry().register("settings-backup", new ActivityResultContracts.OpenDocument(), uri -> {
                    String json = read(context, (Uri) uri);
                    if (json != null) model.importBackup(json);
                })));
        ListState playlist = (ListState) Remembers.remember(c, () -> new ListState(R.string.tv_settings_playlist_import,
                ((ComponentActivity) context).getActivityResultRegistry().register("settings-playlist", new ActivityResultContracts.OpenDocument(), uri -> {
                    if (uri != null) {
                        // The repository is looked up when a file is picked, not when the page is
                        // drawn.
                        StreamRepository streams = (StreamRepository) s82.a(c).d(Reflection.getOrCreateKotlinClass(StreamRepository.class), null);
                        model.importPlaylistFile(new FileImportModel(new ContextHolder(context), streams), uri.toString());
                    }
                })));
        StatusLog log = (StatusLog) s82.a(c).d(Reflection.getOrCreateKotlinClass(StatusLog.class), null);
        Function0 onRefresh = () -> {
            // Each press queues one run of CatalogueSyncWorker with WorkManager.
            WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(CatalogueSyncWorker.class).build());
            return Unit.INSTANCE;
        };
        Function0 onManage = () -> {
            // Records the current profile id, which the check above compares against to keep the
            // profiles page open.
            managing.setValue(profile);
            return Unit.INSTANCE;
        };
        // The argument order must match SettingsScreen's constructor. Each boolean row gets a
        // fresh cell holding its stored value.
        SettingsScreen screen = new SettingsScreen(names, model, mode, context.getString(R.string.tv_settings_profile_manage), onManage,
                new StateCell(new ItemsHolder(options)), AddSourceForm.remember(c, Boolean.FALSE), picked,
                new StateCell(SettingsRows.hiddenTabs(model, c)), new StateCell(playback), booleanAt(store, "ambient_player", profile),
                booleanAt(store, "match_frame_rate", profile), booleanAt(store, "channel_logos_enabled", profile), new StateCell(hiddenScripts),
                booleanAt(store, "show_live_in_search", profile), booleanAt(store, "merge_duplicate_titles", profile),
                booleanAt(store, "merge_categories", profile), (ew2) FlowStates.collectAsState(model.categoryKind, c),
                (ew2) FlowStates.collectAsState(model.categoryRows, c), onRefresh, (ew2) FlowStates.collectAsState(model.tmdbKey, c),
                new StateCell(current), new StateCell(store.get(new PreferenceKey("server_url"))), (ew2) FlowStates.collectAsState(model.getServerState(), c),
                backup, playlist, (ew2) FlowStates.collectAsState(model.getImportState(), c), booleanAt(store, "check_updates_on_launch", profile),
                (ew2) FlowStates.collectAsState(log.getEntries(), c), AddSourceForm.remember(c, Boolean.FALSE));
        LazyColumns.column(xb4.c, qd2.a(c), screen, c);
        c.p(false);
    }

    private static ew2 booleanAt(SettingsStore store, String key, long profile) {
        // Reads the per-profile value first, then the app-wide one. A missing value counts as
        // false, just like a stored false.
        return new StateCell(Boolean.TRUE.equals(SettingsReadsKt.getBooleanAt(store, key, profile)));
    }

    static <E extends Enum<E>> E enumAt(AppSettings settings, String key, E fallback) {
        // Matches the stored name against the fallback's enum constants, e.g. THIRTY stored for
        // seek_interval gives SeekInterval.THIRTY. A null or unknown name falls through to the
        // fallback.
        String name = SettingsReadsKt.getStringAt(settings.getStore(), key, settings.getProfileId());
        for (E entry : fallback.getDeclaringClass().getEnumConstants()) {
            if (entry.name().equals(name)) {
                return entry;
            }
        }
        return fallback;
    }

    /** The picked file's text; null when none was picked or it can't be read. */
    private static String read(Context context, Uri uri) {
        if (uri == null) return null;
        // try-with-resources closes the stream, and the bytes are decoded as UTF-8. A null stream
        // gives null, and so does any exception while opening or reading.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
