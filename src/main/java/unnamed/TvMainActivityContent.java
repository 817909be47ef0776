/*
 * Chooses between the consent flow and the home through a remembered flag seeded from the
 * preferences file. Within the home, four remembered states are checked in a fixed order: a
 * playing target, then a shown title, then a guided channel, and only then the tab row. Clicks
 * only set these states, so the next recomposition switches screens, and setting one back to null
 * returns to the level below. Each branch's c.W call takes its own key and is paired with
 * c.p(false) before it returns.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import dev.zalvolio.tv.R;
import dev.zalvolio.tv.TvMainActivity;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import static unnamed.AddSourceForm.open;
import static unnamed.Remembers.remember;

/**
 * The root composable of TvMainActivity. On first start it shows the consent flow; its end is
 * remembered in the app's preferences, so later starts open the home screen: a row of tabs (live,
 * films, series, favourites, search, settings) over the tab's catalogue section or the settings rows. A title
 * clicked there plays in the player, which BACK closes. With "check on launch" set for the profile,
 * the home looks for a newer version when it opens.
 */
public final class TvMainActivityContent implements Function2 {
    /**
     * Changing either name makes every existing install start with an unset flag, which getBoolean
     * reads as false, so consent shows again.
     */
    static final String PREFERENCES = "zalvolio_tv";
    static final String ONBOARDING_DONE = "onboarding_done";
    /**
     * Indexed by tab number 0 to 5; home treats 4 as search and 5 as settings, so this order fixes
     * which screen each button opens.
     */
    private static final int[] TAB_LABELS = {R.string.tv_home_live, R.string.tv_home_films, R.string.tv_home_series,
            R.string.tv_home_favourites, R.string.tv_home_search, R.string.tv_settings};
    /**
     * Only indexes 0 to 3 are read, by the catalogue branch; favourites (3) uses LIVE here and is
     * told apart by the favourites flag that home passes.
     */
    private static final StreamType[] TAB_TYPES = {StreamType.LIVE, StreamType.VOD, StreamType.SERIES, StreamType.LIVE};

    private final TvMainActivity activity;

    public TvMainActivityContent(TvMainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        // The file is read only to seed the remembered flag on first composition; later
        // recompositions keep the remembered value.
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        ew2 onboarded = (ew2) remember(c, () -> ox2.n(preferences.getBoolean(ONBOARDING_DONE, false)));
        if (!(Boolean) onboarded.getValue()) {
            c.W(-1725587166);
            // The callback writes the flag for later starts and flips the remembered state, and
            // that state change alone switches this composition to the home.
            Function0 onDone = (Function0) remember(c, () -> (Function0) () -> {
                preferences.edit().putBoolean(ONBOARDING_DONE, true).apply();
                onboarded.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            });
            ConsentScreens.ConsentScreen(onDone, EmptyModifier.INSTANCE, null, null, c, 0);
            c.p(false);
            return Unit.INSTANCE;
        }
        c.W(-1725587167);
        home(c);
        c.p(false);
        return Unit.INSTANCE;
    }

    private static void home(UiComposer c) {
        SettingsViewModel settings = (SettingsViewModel) viewModel(c, SettingsViewModel.class);
        UpdateViewModel update = (UpdateViewModel) viewModel(c, UpdateViewModel.class);
        HomeRowsSection.rowsModel(c);
        // The check runs inside remember's initializer, so it happens once when the home first
        // composes, not on every recomposition; TRUE is only the value kept.
        remember(c, () -> {
            AppSettings current = settings.settings.getValue();
            // Comparing with Boolean.TRUE makes an unset setting (null) count as off, so no check
            // runs.
            if (Boolean.TRUE.equals(SettingsReadsKt.getBooleanAt(current.getStore(), "check_updates_on_launch", current.getProfileId()))) {
                update.check();
            }
            return Boolean.TRUE;
        });
        // The home opens on tab 0, live.
        ew2 tab = (ew2) remember(c, () -> ox2.n(0));
        ew2 playing = (ew2) remember(c, () -> ox2.n(null));
        ew2 details = (ew2) remember(c, () -> ox2.n(null));
        // A plain reference rather than state, so recording the focused channel on every focus
        // move does not recompose the home.
        Ref.ObjectRef focused = (Ref.ObjectRef) remember(c, Ref.ObjectRef::new);
        ew2 guide = (ew2) remember(c, () -> ox2.n(null));
        // The player takes precedence over the details, which take precedence over the guide.
        // Closing the player clears only playing, so a title whose details were open when it
        // started returns to those details.
        PlayTarget target = (PlayTarget) playing.getValue();
        if (target != null) {
            c.W(-1725587168);
            PlaybackScreen.Player(target.getId(), target.getTitleHint(), target.getTitle(), target.getSeasonNumber(),
                    target.getEpisodeNumber(), () -> {
                playing.setValue(null);
                return Unit.INSTANCE;
            }, c, 0);
            c.p(false);
            return;
        }
        Channel shown = (Channel) details.getValue();
        if (shown != null) {
            c.W(-1725587170);
            details(c, shown, playing, details);
            c.p(false);
            return;
        }
        Channel guided = (Channel) guide.getValue();
        if (guided != null) {
            c.W(-1725587171);
            LiveGuide.Guide(guided, () -> {
                guide.setValue(null);
                return Unit.INSTANCE;
            }, c);
            c.p(false);
            return;
        }
        int selected = (Integer) tab.getValue();
        c.W(-1725587169);
        open(c, qc0.a(new qh(16f, null), zy3.v, c, 0), LiveGuide.guideKey(ba.H(xb4.c, 24f), focused, guide));
        open(c, RowPolicies.create(new SpacedArrangement(12f, null), Alignments.buttonRowAlignment, c, 6), tr2.b);
        // Hidden tabs are skipped, but the rest keep their original indexes, so selected and
        // TAB_LABELS stay aligned; indexes at or beyond HomeTab's count can never be hidden.
        Set<String> hiddenTabs = SettingsRows.hiddenTabs(settings, c);
        for (int i = 0; i < TAB_LABELS.length; i++) {
            // A per-iteration copy, since the lambda below needs an effectively final value.
            int index = i;
            if (i < HomeTab.values().length && hiddenTabs.contains(HomeTab.values()[i].name())) {
                continue;
            }
            ConsentWidgets.Button(StringResources.get(TAB_LABELS[i], c), i == selected, () -> {
                tab.setValue(index);
                return Unit.INSTANCE;
            }, null, 0f, 0f, c, 0, 56);
        }
        c.p(true);
        // Keyed by the tab number, so each tab's content gets its own key.
        c.W(selected);
        if (selected == 5) {
            SettingsPage.show(c, settings);
        } else if (selected == 4) {
            // In search, a live result starts playing at once, while films and series open their
            // details first.
            TvComposables.drawSearchSection((Function2) (channel, row) -> {
                if (StreamType.LIVE.name().equals(((Channel) channel).getEntity().getKind())) {
                    playing.setValue(new PlayTarget(((Channel) channel).getEntity().getId(), null, null, null, null, null));
                } else {
                    details.setValue(channel);
                }
                return Unit.INSTANCE;
            }, c, 0);
        } else {
        // Tabs 1 and 2 (films, series) open the details; tabs 0 and 3 play the clicked channel
        // directly, whatever its kind.
        TvComposables.drawTvSection(TAB_TYPES[selected], (Function2) (channel, row) -> {
            if (selected == 1 || selected == 2) {
                details.setValue(channel);
            } else {
                playing.setValue(new PlayTarget(((Channel) channel).getEntity().getId(), null, null, null, null, null));
            }
            return Unit.INSTANCE;
        }, (Function1) channel -> {
            focused.element = channel;
            return Unit.INSTANCE;
        }, tr2.b, selected == 3, c, 0, 0);
        }
        c.p(false);
        c.p(true);
        c.p(false);
    }

    /**
     * A film's or series' details: its name, the TMDB line and overview, Play (the film's chosen
     * version, or a series' first episode; it takes the focus), the versions and a series' episodes. BACK
     * goes back to the home.
     */
    private static void details(UiComposer c, Channel channel, ew2 playing, ew2 details) {
        // The id keys the details view model as "details-<id>", so each title gets its own model
        // rather than reusing the previous one's state.
        long id = channel.getEntity().getId();
        boolean series = StreamType.SERIES.name().equals(channel.getEntity().getKind());
        StoreOwner owner = LocalStoreOwner.current(c);
        // The model's class is chosen by kind: SeriesDetailsModel for series, TitleDetailsModel
        // otherwise.
        DetailsModel model = (DetailsModel) ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(series ? SeriesDetailsModel.class : TitleDetailsModel.class),
                ((ComponentOwner) owner).viewModelStore(), "details-" + id, ExtrasLookup.extrasOf(owner), InjectionScopes.current(c),
                () -> new o83(List.of(id), null));
        DetailsState state = (DetailsState) FlowStates.collectAsState(model.getState(), c).getValue();
        rq0.a(true, () -> {
            // Clearing details makes the next recomposition fall through to the guide or the tab
            // row.
            details.setValue(null);
            return Unit.INSTANCE;
        }, c, 0, 0);
        open(c, qc0.a(new qh(12f, null), zy3.v, c, 0), ba.H(xb4.c, 24f));
        DetailSections.Subtitle(channel.getEntity().getName(), c, 0);
        ItemState metadata = state.getMetadata();
        if (metadata != null) {
            DetailSections.MetaLine(metadata.getRating(), metadata.getCertification(), metadata.getGenres(), metadata.getReleaseYear(),
                    null, null, c, 0, 48);
        }
        // The film's or series' own plot wins; the TMDB plot is used only when that is null and
        // metadata exists, and with neither the overview receives null.
        String plot = state.getFilm() != null ? state.getFilm().getPlot() : state.getSeries() != null ? state.getSeries().getPlot() : null;
        DetailSections.Overview(plot != null || metadata == null ? plot : metadata.getPlot(), state.getLoading(),
                metadata != null ? metadata.getDirectorOrCreator() : null, StringResources.get(R.string.tv_details_director, c),
                metadata != null ? metadata.getCast() : Collections.emptyList(), c, 0);
        ig1 playFocus = q43.e(c);
        lx3.i((Function2) (scope, continuation) -> {
            ig1.a(playFocus);
            return Unit.INSTANCE;
        }, c, id);
        ConsentWidgets.Button(StringResources.get(R.string.tv_details_play, c), true, () -> {
            // A series plays its first season's first episode; with no seasons, or an empty first
            // season, the click does nothing.
            if (model instanceof SeriesDetailsModel) {
                List<Season> seasons = ((SeriesDetailsModel) model).seasons();
                if (!seasons.isEmpty() && !seasons.get(0).getEpisodes().isEmpty()) {
                    playing.setValue(((SeriesDetailsModel) model).play(seasons.get(0).getEpisodes().get(0), false));
                }
            } else {
                playing.setValue(((TitleDetailsModel) model).play(false));
            }
            return Unit.INSTANCE;
        }, (UiModifier) fs.C(tr2.b, playFocus), 0f, 0f, c, 0, 48);
        DetailLists.show(model, state, playing, c);
        c.p(true);
    }

    /** The view model of the class from the activity's store, made by Koin, as ConsentScreen resolves its own. */
    static Object viewModel(UiComposer c, Class type) {
        StoreOwner owner = LocalStoreOwner.current(c);
        return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(type), ((ComponentOwner) owner).viewModelStore(), null,
                ExtrasLookup.extrasOf(owner), InjectionScopes.current(c), null);
    }
}
