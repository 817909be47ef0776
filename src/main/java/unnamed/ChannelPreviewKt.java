package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The catalogue's preview pane: above the section's content, the title of the focused item (the
 * first one until an item takes focus), its age rating, the metadata the view model previews for
 * it (year, rating, genres, summary). restrictedStates comes along for the content; nothing
 * restricts a title yet.
 */
public final class ChannelPreviewKt {
    /** Told the card of the catalogue item that takes focus; the pane provides it to its content. */
    public static final b31 LocalChannelFocusHandler = new b31(null);

    public static final void ChannelPreviewPane(ChannelCard card, Map ageRatings, Map restrictedStates,
            Function1 titlePreview, wr2 modifier, we0 content, sk1 composer, int changed) {
        composer.Y(-1630385512);
        zf0 empty = ag0.a;
        Object rememberedFocus = composer.L();
        if (rememberedFocus == empty) {
            rememberedFocus = ox2.n(null);
            composer.h0(rememberedFocus);
        }
        ew2 focusedCard = (ew2) rememberedFocus;
        ChannelCard shown = focusedCard.getValue() != null ? (ChannelCard) focusedCard.getValue() : card;
        // The preview flow is asked again only for another card, so its collection survives
        // recompositions.
        boolean shownChanged = composer.f(shown);
        Object rememberedPreview = composer.L();
        if (shownChanged || rememberedPreview == empty) {
            rememberedPreview = shown == null ? kotlinx.coroutines.flow.FlowKt.flowOf((Object) null)
                    : titlePreview.invoke(shown.channel);
            composer.h0(rememberedPreview);
        }
        ai4 details = x3.q((kotlinx.coroutines.flow.Flow) rememberedPreview, null, composer, 0);
        Object rememberedHandler = composer.L();
        if (rememberedHandler == empty) {
            rememberedHandler = (Function1) focused -> {
                focusedCard.setValue(focused);
                return Unit.INSTANCE;
            };
            composer.h0(rememberedHandler);
        }
        long white = zb0.c;
        startLayout(composer, qc0.a(th.b, zy3.v, composer, 0), modifier.c(xb4.c));
        startLayout(composer, qc0.a(th.b, zy3.v, composer, 0), ba.L(tr2.b, TvComposables.extraLargeSpacing,
                TvComposables.largeSpacing, TvComposables.extraLargeSpacing, TvComposables.labelSpacing, 0));
        if (shown != null) {
            composer.W(-1630370021);
            js4.b(aw4.a(shown.title), null, white, ox2.k(28), FontWeight.SemiBold, null, 0L, null, 0L, 2, false, 1, 0, null,
                    composer, 0, 0, 0);
            String key = shown.channel.stableKey();
            ItemState info = (ItemState) details.getValue();
            StringBuilder line = new StringBuilder();
            Object rating = ageRatings.get(key);
            if (rating == null && info != null) {
                rating = info.getCertification();
            }
            append(line, rating);
            if (info != null) {
                append(line, info.getReleaseYear());
                append(line, info.getRating() == null ? null : String.format("%.1f", info.getRating()));
                append(line, info.getGenres().isEmpty() ? null : String.join(", ", info.getGenres()));
            }
            if (line.length() > 0) {
                js4.b(line.toString(), ba.L(tr2.b, 0.0F, 4.0F, 0.0F, 0.0F, 13), zb0.b(0.7F, white), ox2.k(14), null,
                        null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
            }
            if (info != null && info.getPlot() != null) {
                js4.b(aw4.a(info.getPlot()), ba.L(tr2.b, 0.0F, 8.0F, 0.0F, 0.0F, 13), zb0.b(0.6F, white), ox2.k(13),
                        null, null, 0L, null, 0L, 2, false, 3, 0, null, composer, 0, 0, 0);
            }
            composer.p(false);
        } else {
            composer.W(-1630352204);
            composer.p(false);
        }
        composer.p(true);
        t22.d(LocalChannelFocusHandler.a(rememberedHandler), (Function2) (c, ch) -> {
            content.invoke(null, c, 6);
            return Unit.INSTANCE;
        }, composer, 0);
        composer.p(true);
        bs3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = (Function2) (c, ch) -> {
                ChannelPreviewPane(card, ageRatings, restrictedStates, titlePreview, modifier, content, (sk1) c,
                        ru2.p(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    private static void append(StringBuilder line, Object part) {
        if (part == null) {
            return;
        }
        if (line.length() > 0) {
            line.append("  ·  ");
        }
        line.append(part);
    }

    /**
     * Opens a layout node of the policy over the modifier, as the compiled layouts of the
     * catalogue do (key hash, locals and materialized modifier set on the new node); the caller
     * closes it with p(true).
     */
    static void startLayout(sk1 composer, Object measurePolicy, wr2 modifier) {
        int keyHash = Long.hashCode(composer.T);
        ua3 locals = composer.l();
        wr2 materialized = rq0.B(composer, modifier);
        composer.a0();
        if (composer.S) {
            composer.k(sf0.b);
        } else {
            composer.k0();
        }
        w03.C(sf0.f, composer, measurePolicy);
        w03.C(sf0.e, composer, locals);
        q43.t(keyHash, composer, sf0.g, composer, sf0.h);
        w03.C(sf0.d, composer, materialized);
    }
}
