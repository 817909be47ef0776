package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import dev.zalvolio.tv.R;
import dev.zalvolio.tv.TvMainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The root composable of TvMainActivity. On first start it shows the consent flow; its end is
 * remembered in the app's preferences, so later starts open the home screen: a row of tabs (live,
 * films, series, favourites) over the tab's catalogue section. A title clicked there plays in the
 * player, which BACK closes.
 */
public final class TvMainActivityContent implements xj1 {
    static final String PREFERENCES = "zalvolio_tv";
    static final String ONBOARDING_DONE = "onboarding_done";
    private static final int[] TAB_LABELS = {R.string.tv_home_live, R.string.tv_home_films, R.string.tv_home_series,
            R.string.tv_home_favourites};
    private static final StreamType[] TAB_TYPES = {StreamType.LIVE, StreamType.VOD, StreamType.SERIES, StreamType.LIVE};

    private final TvMainActivity activity;

    public TvMainActivityContent(TvMainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public Object k(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        ew2 onboarded = (ew2) remember(c, () -> ox2.n(preferences.getBoolean(ONBOARDING_DONE, false)));
        if (!(Boolean) onboarded.getValue()) {
            c.W(-1725587166);
            Clock2 onDone = (Clock2) remember(c, () -> (Clock2) () -> {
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
        ew2 tab = (ew2) remember(c, () -> ox2.n(0));
        ew2 playing = (ew2) remember(c, () -> ox2.n(null));
        Long mediaId = (Long) playing.getValue();
        if (mediaId != null) {
            c.W(-1725587168);
            PlaybackScreen.Player(mediaId, null, null, null, null, () -> {
                playing.setValue(null);
                return Unit.INSTANCE;
            }, c, 0);
            c.p(false);
            return;
        }
        int selected = (Integer) tab.getValue();
        c.W(-1725587169);
        open(c, qc0.a(new qh(16f, null), zy3.v, c, 0), ba.H(xb4.c, 24f));
        open(c, RowPolicies.create(new SpacedArrangement(12f, null), Alignments.buttonRowAlignment, c, 6), tr2.b);
        for (int i = 0; i < TAB_LABELS.length; i++) {
            int index = i;
            ConsentWidgets.Button(StringResources.get(TAB_LABELS[i], c), i == selected, () -> {
                tab.setValue(index);
                return Unit.INSTANCE;
            }, null, 0f, 0f, c, 0, 56);
        }
        c.p(true);
        c.W(selected);
        TvComposables.drawTvSection(TAB_TYPES[selected], (xj1) (channel, row) -> {
            playing.setValue(((Channel) channel).getEntity().getId());
            return Unit.INSTANCE;
        }, (jj1) channel -> Unit.INSTANCE, tr2.b, selected == 3, c, 0, 0);
        c.p(false);
        c.p(true);
        c.p(false);
    }

    private static void open(UiComposer c, Object policy, wr2 modifier) {
        c.a0();
        if (c.S) {
            c.k(sf0.b);
        } else {
            c.k0();
        }
        w03.C(sf0.f, c, policy);
        w03.C(sf0.d, c, rq0.B(c, modifier));
    }

    private static Object remember(sk1 c, Function0 init) {
        Object r = c.L();
        if (r == ag0.a) {
            r = init.invoke();
            c.h0(r);
        }
        return r;
    }
}
