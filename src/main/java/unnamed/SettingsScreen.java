/*
 * Builds the settings list each time it is invoked with a dd2 scope. Single rows are added in
 * display order through dd2.Q, and repeated item blocks through listScope.R. The value of uiState
 * picks one of two sections. PROFILE mode gets profile, tabs, playback, artwork, script, search
 * and category rows, while any other mode gets sources, details, backup, updates, playback log and
 * about rows. Each state is read at invocation time, and several of those reads decide whether a
 * row or a block is added at all, so the list always follows the current state values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsScreen implements Function1 {

    public final ew2 showLicences;

    public final ConfigSource scope;

    public final ai4 checkUpdatesOnLaunch;

    public final ai4 serverUrl;

    public final SettingsViewModel settings;

    public final ai4 hiddenTabs;

    public final ai4 tmdbKey;

    public final ew2 showOtherProfiles;

    public final ai4 appSettings;

    public final ai4 mergeTitles;

    public final ai4 ambientPlayer;

    public final ew2 uiState;

    public final ai4 hiddenScriptsState;

    public final ai4 categoryRows;

    public final String screenTitle;

    public final ai4 importState;

    public final ai4 playbackPrefs;

    public final ew2 pickedProfile;

    public final Function0 onClick;

    public final ai4 showLiveInSearch;

    public final ai4 matchFrameRate;

    public final ai4 serverState;

    public final ai4 itemsState;

    public final Function0 onRefresh;

    public final ai4 channelLogos;

    public final ai4 categoryKind;

    public final ai4 mergeCategories;

    public final ai4 logEntries;

    public final ListState backupImport;

    public final ListState playlistImport;

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a dd2, and every row below is added to it.
        dd2 listScope = (dd2) arg;
        // The heading and the mode row come first in both modes.
        dd2.Q(listScope, null, ComposableSingletons.heading, 3);
        ai4 uiState = this.uiState;
        // StateLambda receives the uiState object itself, not the value read below.
        we0 modeRow = new we0(-1381692193, new StateLambda(9, uiState), true);
        dd2.Q(listScope, null, modeRow, 3);
        // The value is compared by identity with ScreenMode.PROFILE; any other mode, or null,
        // takes the second section.
        if (((ScreenMode) uiState.getValue()) == ScreenMode.PROFILE) {
            dd2.Q(listScope, null, ComposableSingletons.profileTitle, 3);
            // Only the title and onClick are passed to the manage profiles row.
            we0 manageProfilesRow = new we0(2135837028, new TitleLambda(13, screenTitle, onClick), true);
            dd2.Q(listScope, null, manageProfilesRow, 3);
            Object entry = itemsState.getValue();
            // itemsState must hold an ItemsHolder, whose items are read as RequestOptions below.
            Iterable options = ((ItemsHolder) entry).items;
            ew2 showOtherProfiles = this.showOtherProfiles;
            entry = showOtherProfiles.getValue();
            // Unboxing throws NullPointerException if showOtherProfiles holds null.
            boolean isEnabled = (Boolean) entry;
            // The setters wrap the ew2 states themselves, not the values just read from them.
            BooleanStateSetter setShowOthers = new BooleanStateSetter(showOtherProfiles, 2);
            ew2 pickedProfile = this.pickedProfile;
            entry = pickedProfile.getValue();
            // pickedId may be null; it is only passed on to ContentLambda.
            Long pickedId = (Long) entry;
            LongStateSetter pickProfile = new LongStateSetter(pickedProfile, 25);
            // Collects the options whose enabled flag is false, in iteration order, so options A
            // on, B off and C off yield B and C.
            ArrayList disabledOptions = new ArrayList();
            Iterator iterator = options.iterator();
            while (iterator.hasNext()) {
                entry = iterator.next();
                RequestOptions option = (RequestOptions) entry;
                if (!option.enabled) {
                    disabledOptions.add(entry);
                }
            }
            // With no disabled options, neither the toggle row nor their items appear, whatever
            // showOtherProfiles holds.
            if (!disabledOptions.isEmpty()) {
                we0 showOthersRow = new we0(487367006, new ToggleLambda(6, setShowOthers, isEnabled), true);
                dd2.Q(listScope, null, showOthersRow, 3);
                // isEnabled is the showOtherProfiles value read above. The disabled options are listed
                // one item each only while it is true, sized from disabledOptions.
                if (isEnabled) {
                    // All four arguments share disabledOptions, and ContentLambda also gets
                    // pickedId, pickProfile and scope.
                    listScope.R(disabledOptions.size(), new ItemsLambda(19, new SizeLambda(9), disabledOptions), new ListLambda(1, disabledOptions), new we0(802480018, new ContentLambda(disabledOptions, pickedId, pickProfile, scope, 1), true));
                }
            }
            dd2.Q(listScope, null, ComposableSingletons.tabsTitle, 3);
            dd2.Q(listScope, null, ComposableSingletons.tabsCaption, 3);
            // SettingsContent takes the view model, one state and an int; rows that share a state
            // differ only in that int.
            we0 tabsRow = new we0(681001281, new SettingsContent(settings, hiddenTabs, 1), true);
            dd2.Q(listScope, null, tabsRow, 3);
            dd2.Q(listScope, null, ComposableSingletons.playbackTitle, 3);
            ai4 playbackPrefs = this.playbackPrefs;
            // playbackPrefs backs four rows here, with ints 2, 3, 4 and 7, and ambientPlayer and
            // matchFrameRate sit between them with 5 and 6.
            we0 seekIntervalRow = new we0(-288889217, new SettingsContent(settings, playbackPrefs, 2), true);
            dd2.Q(listScope, null, seekIntervalRow, 3);
            we0 autoNextRow = new we0(-773834466, new SettingsContent(settings, playbackPrefs, 3), true);
            dd2.Q(listScope, null, autoNextRow, 3);
            we0 bufferRow = new we0(-1258779715, new SettingsContent(settings, playbackPrefs, 4), true);
            dd2.Q(listScope, null, bufferRow, 3);
            we0 ambientRow = new we0(-1743724964, new SettingsContent(settings, ambientPlayer, 5), true);
            dd2.Q(listScope, null, ambientRow, 3);
            we0 matchFrameRateRow = new we0(1482129762, new SettingsContent(settings, matchFrameRate, 6), true);
            dd2.Q(listScope, null, matchFrameRateRow, 3);
            we0 bitrateRow = new we0(997184513, new SettingsContent(settings, playbackPrefs, 7), true);
            dd2.Q(listScope, null, bitrateRow, 3);
            dd2.Q(listScope, null, ComposableSingletons.artworkTitle, 3);
            // Artwork has one row, and its caption is placed after it rather than before.
            we0 channelLogosRow = new we0(27294015, new SettingsContent(settings, channelLogos, 8), true);
            dd2.Q(listScope, null, channelLogosRow, 3);
            dd2.Q(listScope, null, ComposableSingletons.channelLogosCaption, 3);
            dd2.Q(listScope, null, ComposableSingletons.scriptsTitle, 3);
            ai4 hiddenScripts = this.hiddenScriptsState;
            // The same hiddenScriptsState is passed with int 9 here and with 10 in the conditional
            // row below.
            we0 scriptsRow = new we0(-1427541732, new SettingsContent(settings, hiddenScripts, 9), true);
            dd2.Q(listScope, null, scriptsRow, 3);
            entry = hiddenScripts.getValue();
            // The show-all-scripts row is shown only when the set held by hiddenScriptsState is non-empty. A
            // null value would throw here.
            if (!((Set) entry).isEmpty()) {
                we0 showAllScriptsRow = new we0(1387199936, new SettingsContent(settings, hiddenScripts, 10), true);
                dd2.Q(listScope, null, showAllScriptsRow, 3);
            }
            // All three search toggles read their values and build their setters before any search
            // row is added, so the merge categories setter exists even when its row is skipped.
            isEnabled = ((Boolean) showLiveInSearch.getValue()).booleanValue();
            // Each adapter binds a boolean setter on SettingsViewModel, described by its method name and
            // JVM signature. Keep those strings in step with the setter they describe.
            FunctionReferenceAdapter showLiveInSearchSetter = new FunctionReferenceAdapter(1, settings, SettingsViewModel.class, "setShowLiveInSearch", "setShowLiveInSearch(Z)Lkotlinx/coroutines/Job;", 8, 8);
            boolean mergeTitles = ((Boolean) this.mergeTitles.getValue()).booleanValue();
            FunctionReferenceAdapter mergeTitlesSetter = new FunctionReferenceAdapter(1, settings, SettingsViewModel.class, "setMergeDuplicateTitles", "setMergeDuplicateTitles(Z)Lkotlinx/coroutines/Job;", 8, 9);
            boolean mergeCategoriesOn = ((Boolean) mergeCategories.getValue()).booleanValue();
            FunctionReferenceAdapter mergeCategoriesSetter = new FunctionReferenceAdapter(1, settings, SettingsViewModel.class, "setMergeCategories", "setMergeCategories(Z)Lkotlinx/coroutines/Job;", 8, 10);
            dd2.Q(listScope, null, ComposableSingletons.searchTitle, 3);
            // Each toggle row takes a setter and the current value, and the ToggleLambda ints 3, 4
            // and 5 differ per row.
            we0 showLiveInSearchRow = new we0(-16568438, new ToggleLambda(3, showLiveInSearchSetter, isEnabled), true);
            dd2.Q(listScope, null, showLiveInSearchRow, 3);
            we0 mergeTitlesRow = new we0(706721995, new ToggleLambda(4, mergeTitlesSetter, mergeTitles), true);
            dd2.Q(listScope, null, mergeTitlesRow, 3);
            // The merge categories row appears only while mergeTitles is true; hiding it does not
            // reset mergeCategories here.
            if (mergeTitles) {
                we0 mergeCategoriesRow = new we0(-335272274, new ToggleLambda(5, mergeCategoriesSetter, mergeCategoriesOn), true);
                dd2.Q(listScope, null, mergeCategoriesRow, 3);
            }
            // The category title and caption always come before the category rows in this mode.
            dd2.Q(listScope, null, ComposableSingletons.categoriesTitle, 3);
            dd2.Q(listScope, null, ComposableSingletons.categoriesCaption, 3);
            ai4 categoryKind = this.categoryKind;
            // categoryKind feeds both the kind row and the editor row below, which also receives
            // categoryRows.
            we0 categoryKindRow = new we0(1412589817, new SettingsContent(settings, categoryKind, 11), true);
            dd2.Q(listScope, null, categoryKindRow, 3);
            we0 categoryEditorRow = new we0(-666271069, new ItemLambda(settings, categoryRows, categoryKind, 1), true);
            dd2.Q(listScope, null, categoryEditorRow, 3);
        } else {
            dd2.Q(listScope, null, ComposableSingletons.sourcesTitle, 3);
            // The refresh row gets only onRefresh.
            we0 refreshRow = new we0(1626513083, new SourcesRefreshRow(3, onRefresh), true);
            dd2.Q(listScope, null, refreshRow, 3);
            dd2.Q(listScope, null, ComposableSingletons.detailsTitle, 3);
            ai4 key = this.tmdbKey;
            // The details row gets both tmdbKey and appSettings.
            we0 tmdbKeyRow = new we0(1357347705, new ItemLambda(settings, key, appSettings, 2), true);
            dd2.Q(listScope, null, tmdbKeyRow, 3);
            dd2.Q(listScope, null, ComposableSingletons.tmdbCaption, 3);
            // The cast allows a null key, which hides the server URL row below.
            String keyText = (String) key.getValue();
            // The server URL row needs a TMDB key for which qj4.Y (isBlank) returns false.
            if (keyText != null && !qj4.Y(keyText)) {
                dd2.Q(listScope, null, new we0(-1435715049, new ItemLambda(settings, serverUrl, serverState, 0), true), 3);
            }
            dd2.Q(listScope, null, ComposableSingletons.backupTitle, 3);
            // One row carries both import list states and importState.
            dd2.Q(listScope, null, new we0(953599638, new BackupSectionRow(backupImport, playlistImport, importState, 4), true), 3);
            dd2.Q(listScope, null, ComposableSingletons.updatesTitle, 3);
            we0 updateOnLaunchRow = new we0(684434260, new SettingsContent(settings, checkUpdatesOnLaunch, 0), true);
            dd2.Q(listScope, null, updateOnLaunchRow, 3);
            // logEntries is read before its title rows are added, and a null value would throw at
            // isEmpty below.
            List list = (List) logEntries.getValue();
            dd2.Q(listScope, null, ComposableSingletons.playbackLogTitle, 3);
            dd2.Q(listScope, null, ComposableSingletons.playbackLogCaption, 3);
            // An empty logEntries shows the emptyPlaybackLog row in place of items.
            if (list.isEmpty()) {
                dd2.Q(listScope, null, ComposableSingletons.emptyPlaybackLog, 3);
            } else {
                // The item count is the list size, and ItemsLambda, SizeLookup and EntryLambda all
                // receive that same list.
                listScope.R(list.size(), new ItemsLambda(20, new SizeLambda(8), list), new SizeLookup(12, list), new we0(802480018, new EntryLambda(1, list), true));
            }
            ew2 showLicences = this.showLicences;
            // This isEnabled is a separate local from the profile section's and holds
            // showLicences.
            boolean isEnabled = ((Boolean) showLicences.getValue()).booleanValue();
            BooleanStateSetter setShowLicences = new BooleanStateSetter(showLicences, 1);
            dd2.Q(listScope, null, ComposableSingletons.aboutTitle, 3);
            dd2.Q(listScope, null, ComposableSingletons.versionLine, 3);
            // The update row takes no state, only the int 13.
            UpdateSettingsItem updateRow = new UpdateSettingsItem(13);
            dd2.Q(listScope, null, new we0(957750914, updateRow, true), 3);
            // The toggle gets the value read above and the setter wrapping showLicences.
            we0 licencesRow = new we0(1212863557, new ToggleLambda(7, setShowLicences, isEnabled), true);
            dd2.Q(listScope, null, licencesRow, 3);
            // PresetItems are listed only while showLicences holds true.
            if (isEnabled) {
                List values = PresetItems.items;
                // PresetItems.items is a static list, added the same way as the log entries with
                // one item per element.
                listScope.R(values.size(), new ItemsLambda(18, new SizeLambda(10), values), new SizeLookup(11, values), new we0(802480018, new EntryLambda(0, values), true));
            }
        }
        // Unit.INSTANCE is the value a Kotlin Function1 returns for a lambda with no result.
        return Unit.INSTANCE;
    }

    /**
     * Fields typed ai4 receive ew2 arguments, so ew2 must stay assignable to ai4.
     */
    public SettingsScreen(ConfigSource scope, SettingsViewModel settings, ew2 uiState, String screenTitle, Function0 onClick, ew2 itemsState, ew2 showOtherProfiles, ew2 pickedProfile, ew2 hiddenTabs, ew2 playbackPrefs, ew2 ambientPlayer, ew2 matchFrameRate, ew2 channelLogos, ew2 hiddenScriptsState, ew2 showLiveInSearch, ew2 mergeTitles, ew2 mergeCategories, ew2 categoryKind, ew2 categoryRows, Function0 onRefresh, ew2 tmdbKey, ew2 appSettings, ew2 serverUrl, ew2 serverState, ListState backupImport, ListState playlistImport, ew2 importState, ew2 checkUpdatesOnLaunch, ew2 logEntries, ew2 showLicences) {
        // Each parameter is stored unchanged in the field of the same name.
        this.scope = scope;
        this.settings = settings;
        this.uiState = uiState;
        this.screenTitle = screenTitle;
        this.onClick = onClick;
        this.itemsState = itemsState;
        this.showOtherProfiles = showOtherProfiles;
        this.pickedProfile = pickedProfile;
        this.hiddenTabs = hiddenTabs;
        this.playbackPrefs = playbackPrefs;
        this.ambientPlayer = ambientPlayer;
        this.matchFrameRate = matchFrameRate;
        this.channelLogos = channelLogos;
        this.hiddenScriptsState = hiddenScriptsState;
        this.showLiveInSearch = showLiveInSearch;
        this.mergeTitles = mergeTitles;
        this.mergeCategories = mergeCategories;
        this.categoryKind = categoryKind;
        this.categoryRows = categoryRows;
        this.onRefresh = onRefresh;
        this.tmdbKey = tmdbKey;
        this.appSettings = appSettings;
        this.serverUrl = serverUrl;
        this.serverState = serverState;
        this.backupImport = backupImport;
        this.playlistImport = playlistImport;
        this.importState = importState;
        this.checkUpdatesOnLaunch = checkUpdatesOnLaunch;
        this.logEntries = logEntries;
        this.showLicences = showLicences;
    }
}
