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

    public final ew2 enabledState;

    public final ConfigSource scope;

    public final ai4 badgeCount;

    public final ai4 tertiaryText;

    public final SwipeState settings;

    public final ai4 showLiveSetting;

    public final ai4 primaryText;

    public final ew2 showFlagState;

    public final ai4 secondaryText;

    public final ai4 mergeTitles;

    public final ai4 groupState;

    public final ew2 uiState;

    public final ai4 dedupeState;

    public final ai4 sourceFlag;

    public final String screenTitle;

    public final ai4 listC;

    public final ai4 sortState;

    public final ew2 countState;

    public final Function0 onClick;

    public final ai4 showLiveInSearch;

    public final ai4 layoutState;

    public final ai4 tertiaryDefault;

    public final ai4 itemsState;

    public final Function0 onRefresh;

    public final ai4 filterState;

    public final ai4 sourceState;

    public final ai4 mergeCategories;

    public final ai4 itemsList;

    public final ListState listA;

    public final ListState listB;

    @Override
    public final Object invoke(Object arg) {
        dd2 listScope = (dd2) arg;
        dd2.Q(listScope, null, ComposableSingletons.singletonA, 3);
        ai4 uiState = this.uiState;
        we0 fun = new we0(-1381692193, new StateLambda(9, uiState), true);
        dd2.Q(listScope, null, fun, 3);
        // PROFILE mode builds the profile rows. Every other mode takes the else branch.
        if (((ScreenMode) uiState.getValue()) == ScreenMode.PROFILE) {
            dd2.Q(listScope, null, ComposableSingletons.singletonB, 3);
            we0 fun2 = new we0(2135837028, new TitleLambda(13, screenTitle, onClick), true);
            dd2.Q(listScope, null, fun2, 3);
            Object entry = itemsState.getValue();
            Iterable options = ((ItemsHolder) entry).items;
            ew2 showFlagState = this.showFlagState;
            entry = showFlagState.getValue();
            boolean isEnabled = (Boolean) entry;
            BooleanLambda fun3 = new BooleanLambda(showFlagState, 2);
            ew2 runState = this.countState;
            entry = runState.getValue();
            Long count = (Long) entry;
            LongLambda fun4 = new LongLambda(runState, 25);
            // Collects the options whose enabled flag is false. The header and its list appear
            // only when at least one such option exists.
            ArrayList disabledOptions = new ArrayList();
            Iterator iterator = options.iterator();
            while (iterator.hasNext()) {
                entry = iterator.next();
                RequestOptions option = (RequestOptions) entry;
                if (!option.enabled) {
                    disabledOptions.add(entry);
                }
            }
            if (!disabledOptions.isEmpty()) {
                we0 headerFunc = new we0(487367006, new ToggleLambda(6, fun3, isEnabled), true);
                dd2.Q(listScope, null, headerFunc, 3);
                // isEnabled is the showFlagState value read above. The disabled options are listed
                // one item each only while it is true, sized from disabledOptions.
                if (isEnabled) {
                    listScope.R(disabledOptions.size(), new ItemsLambda(19, new SizeLambda(9), disabledOptions), new ListLambda(1, disabledOptions), new we0(802480018, new ContentLambda(disabledOptions, count, fun4, scope, 1), true));
                }
            }
            dd2.Q(listScope, null, ComposableSingletons.singletonC, 3);
            dd2.Q(listScope, null, ComposableSingletons.singletonD, 3);
            we0 repeat = new we0(681001281, new SettingsContent(settings, showLiveSetting, 1), true);
            dd2.Q(listScope, null, repeat, 3);
            dd2.Q(listScope, null, ComposableSingletons.singletonE, 3);
            ai4 sortState = this.sortState;
            we0 dropdown = new we0(-288889217, new SettingsContent(settings, sortState, 2), true);
            dd2.Q(listScope, null, dropdown, 3);
            we0 action = new we0(-773834466, new SettingsContent(settings, sortState, 3), true);
            dd2.Q(listScope, null, action, 3);
            we0 action2 = new we0(-1258779715, new SettingsContent(settings, sortState, 4), true);
            dd2.Q(listScope, null, action2, 3);
            we0 action3 = new we0(-1743724964, new SettingsContent(settings, groupState, 5), true);
            dd2.Q(listScope, null, action3, 3);
            we0 action4 = new we0(1482129762, new SettingsContent(settings, layoutState, 6), true);
            dd2.Q(listScope, null, action4, 3);
            we0 propagation = new we0(997184513, new SettingsContent(settings, sortState, 7), true);
            dd2.Q(listScope, null, propagation, 3);
            dd2.Q(listScope, null, ComposableSingletons.singletonF, 3);
            we0 persistence = new we0(27294015, new SettingsContent(settings, filterState, 8), true);
            dd2.Q(listScope, null, persistence, 3);
            dd2.Q(listScope, null, ComposableSingletons.singletonG, 3);
            dd2.Q(listScope, null, ComposableSingletons.singletonH, 3);
            ai4 retentionState = this.dedupeState;
            we0 persistent = new we0(-1427541732, new SettingsContent(settings, retentionState, 9), true);
            dd2.Q(listScope, null, persistent, 3);
            entry = retentionState.getValue();
            // The extra dedupe row is shown only when the set held by dedupeState is non-empty. A
            // null value would throw here.
            if (!((Collection) (Set) entry).isEmpty()) {
                we0 extra = new we0(1387199936, new SettingsContent(settings, retentionState, 10), true);
                dd2.Q(listScope, null, extra, 3);
            }
            // isEnabled is reused for the show-live-in-search value, since the disabled-options
            // flag is not needed past this point.
            isEnabled = ((Boolean) showLiveInSearch.getValue()).booleanValue();
            // Each adapter binds a boolean setter on SwipeState, described by its method name and
            // JVM signature. Keep those strings in step with the setter they describe.
            FunctionReferenceAdapter functionReferenceAdapter = new FunctionReferenceAdapter(1, settings, SwipeState.class, "setShowLiveInSearch", "setShowLiveInSearch(Z)Lkotlinx/coroutines/Job;", 8, 8);
            boolean mergeTitles = ((Boolean) this.mergeTitles.getValue()).booleanValue();
            FunctionReferenceAdapter functionReferenceAdapter2 = new FunctionReferenceAdapter(1, settings, SwipeState.class, "setMergeDuplicateTitles", "setMergeDuplicateTitles(Z)Lkotlinx/coroutines/Job;", 8, 9);
            boolean enabled = ((Boolean) mergeCategories.getValue()).booleanValue();
            FunctionReferenceAdapter functionReferenceAdapter3 = new FunctionReferenceAdapter(1, settings, SwipeState.class, "setMergeCategories", "setMergeCategories(Z)Lkotlinx/coroutines/Job;", 8, 10);
            dd2.Q(listScope, null, ComposableSingletons.singletonT, 3);
            we0 interspersing = new we0(-16568438, new ToggleLambda(3, functionReferenceAdapter, isEnabled), true);
            dd2.Q(listScope, null, interspersing, 3);
            we0 blend = new we0(706721995, new ToggleLambda(4, functionReferenceAdapter2, mergeTitles), true);
            dd2.Q(listScope, null, blend, 3);
            // The merge-categories toggle appears only while merge titles is on, even though its
            // value is read unconditionally above.
            if (mergeTitles) {
                we0 clamp = new we0(-335272274, new ToggleLambda(5, functionReferenceAdapter3, enabled), true);
                dd2.Q(listScope, null, clamp, 3);
            }
            dd2.Q(listScope, null, ComposableSingletons.singletonI, 3);
            dd2.Q(listScope, null, ComposableSingletons.singletonJ, 3);
            ai4 sourceState = this.sourceState;
            we0 expandVertically = new we0(1412589817, new SettingsContent(settings, sourceState, 11), true);
            dd2.Q(listScope, null, expandVertically, 3);
            we0 accumulate = new we0(-666271069, new ItemLambda(settings, sourceFlag, sourceState, 1), true);
            dd2.Q(listScope, null, accumulate, 3);
        } else {
            dd2.Q(listScope, null, ComposableSingletons.singletonK, 3);
            we0 fun5 = new we0(1626513083, new HeaderLambda(3, onRefresh), true);
            dd2.Q(listScope, null, fun5, 3);
            dd2.Q(listScope, null, ComposableSingletons.singletonL, 3);
            ai4 primary = this.primaryText;
            we0 aggregation = new we0(1357347705, new ItemLambda(settings, primary, secondaryText, 2), true);
            dd2.Q(listScope, null, aggregation, 3);
            dd2.Q(listScope, null, ComposableSingletons.singletonM, 3);
            String searchText = (String) primary.getValue();
            // The tertiary row needs a non-null primary text for which qj4.Y returns false.
            if (searchText != null && !qj4.Y(searchText)) {
                dd2.Q(listScope, null, new we0(-1435715049, new ItemLambda(settings, tertiaryText, tertiaryDefault, 0), true), 3);
            }
            dd2.Q(listScope, null, ComposableSingletons.singletonN, 3);
            dd2.Q(listScope, null, new we0(953599638, new DualListLambda(listA, listB, listC, 4), true), 3);
            dd2.Q(listScope, null, ComposableSingletons.singletonO, 3);
            we0 exclude = new we0(684434260, new SettingsContent(settings, badgeCount, 0), true);
            dd2.Q(listScope, null, exclude, 3);
            List list = (List) itemsList.getValue();
            dd2.Q(listScope, null, ComposableSingletons.singletonU, 3);
            dd2.Q(listScope, null, ComposableSingletons.singletonV, 3);
            // An empty itemsList shows the singletonW row in place of items.
            if (list.isEmpty()) {
                dd2.Q(listScope, null, ComposableSingletons.singletonW, 3);
            } else {
                listScope.R(list.size(), new ItemsLambda(20, new SizeLambda(8), list), new SizeLookup(12, list), new we0(802480018, new EntryLambda(1, list), true));
            }
            ew2 enabledState = this.enabledState;
            boolean isEnabled = ((Boolean) enabledState.getValue()).booleanValue();
            BooleanLambda guard = new BooleanLambda(enabledState, 1);
            dd2.Q(listScope, null, ComposableSingletons.singletonQ, 3);
            dd2.Q(listScope, null, ComposableSingletons.singletonR, 3);
            ComposableSingletons2 skipping = new ComposableSingletons2(13);
            dd2.Q(listScope, null, new we0(957750914, skipping, true), 3);
            we0 handle = new we0(1212863557, new ToggleLambda(7, guard, isEnabled), true);
            dd2.Q(listScope, null, handle, 3);
            // PresetItems are listed only while enabledState holds true.
            if (isEnabled) {
                List values = PresetItems.items;
                listScope.R(values.size(), new ItemsLambda(18, new SizeLambda(10), values), new SizeLookup(11, values), new we0(802480018, new EntryLambda(0, values), true));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Several parameters go into differently named fields: showAppsState to showFlagState,
     * taskCount to countState, title to tertiaryText, listQ/listR/listS to listA/listB/listC,
     * whitelistCount to badgeCount, whitelistApps to itemsList, and titleVisible to enabledState.
     * Fields typed ai4 receive ew2 arguments, so ew2 must stay assignable to ai4.
     */
    public SettingsScreen(ConfigSource scope, SwipeState swipeState, ew2 uiState, String screenTitle, Function0 onClick, ew2 itemsState, ew2 showAppsState, ew2 taskCount, ew2 showSetting, ew2 sortState, ew2 groupState, ew2 layoutState, ew2 filterState, ew2 dedupeState, ew2 showInSearch, ew2 mergeTitles, ew2 mergeCategories, ew2 sourceState, ew2 sourceFlag, Function0 onRefresh, ew2 primaryText, ew2 secondaryText, ew2 title, ew2 tertiaryDefault, ListState listQ, ListState listR, ew2 listS, ew2 whitelistCount, ew2 whitelistApps, ew2 titleVisible) {
        this.scope = scope;
        this.settings = swipeState;
        this.uiState = uiState;
        this.screenTitle = screenTitle;
        this.onClick = onClick;
        this.itemsState = itemsState;
        this.showFlagState = showAppsState;
        this.countState = taskCount;
        this.showLiveSetting = showSetting;
        this.sortState = sortState;
        this.groupState = groupState;
        this.layoutState = layoutState;
        this.filterState = filterState;
        this.dedupeState = dedupeState;
        this.showLiveInSearch = showInSearch;
        this.mergeTitles = mergeTitles;
        this.mergeCategories = mergeCategories;
        this.sourceState = sourceState;
        this.sourceFlag = sourceFlag;
        this.onRefresh = onRefresh;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = title;
        this.tertiaryDefault = tertiaryDefault;
        this.listA = listQ;
        this.listB = listR;
        this.listC = listS;
        this.badgeCount = whitelistCount;
        this.itemsList = whitelistApps;
        this.enabledState = titleVisible;
    }
}
