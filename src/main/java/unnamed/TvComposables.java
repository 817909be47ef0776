/*
 * Draws the TV catalogue screens from static functions that each take a composer and an int of
 * change flags. drawTvSection reads a TvSettings flag and routes to drawMergedSection or
 * drawFavouritesSection. Both of those fetch a TvViewModel by key, read its state, and show one
 * of: a white xn3.a indicator, an empty message, a retry panel, or a ChannelPreviewPane. Channel
 * rows and grids render through drawChannelItem, which stacks drawCountBadge, drawPosterCard,
 * drawAvailabilityLabel and drawLabel. Every function either emits its content or takes the else
 * branch, then stores an object built from its own arguments in its restart scope.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.paging.LoadState;
import dev.zalvolio.tv.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composables of the TV catalogue: poster cards, channel items, rows, grids
 * and the sections that load their channels from {@link TvViewModel}.
 */
abstract public class TvComposables {

    /**
     * Badge digit sizes: drawCountBadge uses 132 when the number prints as one character and 96
     * when it prints as more.
     */
    public static final long singleDigitTextSize = ox2.k(132);
    public static final long multiDigitTextSize = ox2.k(96);
    /**
     * Read by drawCountBadge as the letter-spacing argument of both badge text layers; the value
     * is negative.
     */
    public static final long shadowSize = ox2.k(-6);

    /**
     * rowHeight and the class field cardWidth size the box holding the count badge. indicatorWidth
     * and indicatorHeight go to that badge's text modifier.
     */
    public static final float rowHeight = 60.0F;
    public static final float indicatorWidth = 30.0F;
    public static final float indicatorHeight = 6.0F;
    public static final float strokeWidth = 2.0F;
    /**
     * contentPadding and captionTextSize are both read by the subtitle line in drawChannelItem.
     */
    public static final float contentPadding = 15.0F;
    public static final long captionTextSize = ox2.k(13);
    public static final float largeSpacing = 24.0F;
    public static final float bottomInset = 26.0F;
    public static final float smallSpacing = 8.0F;
    public static final float labelSpacing = 16.0F;
    /**
     * These are the bounds passed to ye5.A in clampPosterWidth. maxPosterWidth is also
     * drawGroupedList's default card width and the Dp size handed to the favourites content.
     */
    public static final float minPosterWidth = 100.0F;
    public static final float maxPosterWidth = 150.0F;
    public static final float defaultPosterWidth = 120.0F;
    /**
     * About 225: the 150 maximum poster width divided by the 0.6666667 factor that drawPosterCard
     * and clampPosterWidth also use. Only drawCountBadge reads this field, because the cardWidth
     * parameters of the other methods shadow it.
     */
    public static final float cardWidth = 150.0F / 0.6666667F;
    /**
     * Padding placed around the image of live posters in drawPosterCard; posters of other kinds
     * get 0.
     */
    public static final float selectedInset = 12.0F;
    /**
     * posterVerticalPadding and posterHorizontalPadding pad each poster in drawChannelItem.
     * clampPosterWidth subtracts posterVerticalPadding twice when it works out a width.
     */
    public static final float posterVerticalPadding = 14.0F;
    public static final float posterHorizontalPadding = 10.0F;
    public static final float edgePadding = 16.0F;
    public static final float compactSpacing = 8.0F;
    public static final float extraLargeSpacing = 48.0F;

    /**
     * Fills its parent with white at alpha 0.08 and places a 28-unit ye5.K icon, tinted white at
     * 0.35, using zy3.o, the alignment the section methods call center. drawPosterCard shows it
     * whenever the poster URL is null. The method has no other parameters, so changed alone
     * decides whether it draws.
     */
    public static final void drawLoadingPlaceholder(int changed, sk1 composer) {
        composer.Y(-1748076834);
        // Both arguments come from changed alone: 0 gives (0, false) and 1 gives (1, true).
        if (composer.O(changed & 1, changed != 0)) {
            FillElement fillMaxSize = xb4.c;
            long white = zb0.c;
            wr2 background = wx4.R(fillMaxSize, zb0.b(0.08F, white), lx3.n);
            xm2 measurePolicy = ls.c(zy3.o, false);
            // The key hash, the locals and the materialized modifier are read before a0().
            // composer.S then chooses between k(nodeFactory) and k0(), and the w03 calls attach
            // the policy, locals, key hash and modifier. Every layout in this class repeats this
            // sequence and closes it with p(true).
            int compositeKeyHash = Long.hashCode(composer.T);
            ua3 localMap = composer.l();
            wr2 materialized = rq0.B(composer, background);
            tf0.b.getClass();
            yg0 nodeFactory = sf0.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            w03.C(sf0.f, composer, measurePolicy);
            w03.C(sf0.e, composer, localMap);
            Integer keyHash = compositeKeyHash;
            w03.C(sf0.g, composer, keyHash);
            w03.B(composer, sf0.h);
            w03.C(sf0.d, composer, materialized);
            // The icon and its tint are the only content of the box; the tint reuses the same
            // white as the background at a higher alpha.
            ux1 icon = ye5.K();
            long tintColor = zb0.b(0.35F, white);
            kw1.a(icon, null, xb4.f(tr2.b, 28.0F), tintColor, composer, 3504);
            composer.p(true);
        } else {
            composer.R();
        }
        // This runs on both branches, so the stored e04 carries the caller's changed value whether
        // or not anything was drawn. A null scope leaves nothing stored.
        bs3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new ServiceFactory(changed, 16);
        }
    }

    /**
     * Lays out a titled column. Its body is built by t22.d from a CatalogueRowBody object that holds the
     * channels, the maps, the callbacks, the row state and the scope. Only title, channels, the
     * two maps, the two callbacks, compactEdges, posterStyle, channelLabel, onFocused, cardWidth
     * and modifier enter the change flags. focusRequester is captured in CatalogueRowBody but never compared.
     */
    public static final void drawChannelContent(String title, List channels, Map ageRatings, Map restrictedStates,
            Function1 onChannelClick, Function1 onFavourite, boolean compactEdges, PosterStyle posterStyle, String channelLabel,
            ig1 focusRequester, Function1 onFocused, float cardWidth, wr2 modifier, sk1 composer, int changed) {
        composer.Y(-29677506);
        // Two bits per parameter tell the composer whether that argument changed.
        int dirty = changed | (composer.f(title) ? 4 : 2) | (composer.f(channels) ? 32 : 16);
        // posterStyle is compared by ordinal. A null style maps to -1, so it compares differently
        // from every real style.
        int dirtyAll = dirty | (composer.f(ageRatings) ? 256 : 128) | (composer.f(restrictedStates) ? 2048 : 1024)
                | (composer.h(onChannelClick) ? 16384 : 8192) | (composer.h(onFavourite) ? 131072 : 65536)
                | (composer.g(compactEdges) ? 1048576 : 524288)
                | (composer.d(posterStyle == null ? -1 : posterStyle.ordinal()) ? 8388608 : 4194304)
                | (composer.f(channelLabel) ? 67108864 : 33554432);
        // The parameters after channelLabel start a second flag word, dirtyRest, whose slots again
        // begin at bit 1.
        int dirtyRest = (composer.h(onFocused) ? 4 : 2) | (!composer.c(cardWidth) ? 16 : 32)
                | (composer.f(modifier) ? 256 : 128);
        // 0x12492493 keeps bit 0 and the low bit of every three-bit slot. Equality with 306783378
        // (0x12492492) therefore means bit 0 is clear and every slot has that low bit set. In
        // dirtyRest, 0x93 and 146 make the same test over its first three slots. If either word
        // fails its test, the second argument is true.
        if (composer.O(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378 || (dirtyRest & 0x93) != 146)) {
            pd2 listState = qd2.a(composer);
            boolean listStateChanged = composer.f(listState);
            Object rememberedRowState = composer.L();
            zf0 empty = ag0.a;
            // A new ChannelRowState wrapping listState is built when f(listState) reports a
            // difference, or when the slot read back is the empty value ag0.a. Otherwise the
            // earlier row state is reused.
            if (listStateChanged || rememberedRowState == empty) {
                rememberedRowState = new ChannelRowState(listState);
                composer.h0(rememberedRowState);
            }
            ChannelRowState rowState = (ChannelRowState) rememberedRowState;
            Object rememberedScope = composer.L();
            // The lx3.K scope is only created when the slot reads back as ag0.a, so later passes
            // keep the first one.
            if (rememberedScope == empty) {
                rememberedScope = lx3.K(composer);
                composer.h0(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            boolean rowStateChanged = composer.f(rowState);
            Object rememberedEffect = composer.L();
            // The RowResetEffect object is rebuilt together with a new rowState. lx3.i then receives that
            // rowState as its key alongside it.
            if (rowStateChanged || rememberedEffect == empty) {
                rememberedEffect = new RowResetEffect(rowState, null, 24);
                composer.h0(rememberedEffect);
            }
            lx3.i((Function2) rememberedEffect, composer, rowState);
            sc0 columnPolicy = qc0.a(th.b, zy3.v, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.T);
            ua3 localMap = composer.l();
            wr2 materialized = rq0.B(composer, modifier);
            tf0.b.getClass();
            yg0 nodeFactory = sf0.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            w03.C(sf0.f, composer, columnPolicy);
            w03.C(sf0.e, composer, localMap);
            Integer keyHash = compositeKeyHash;
            w03.C(sf0.g, composer, keyHash);
            w03.B(composer, sf0.h);
            w03.C(sf0.d, composer, materialized);
            // The title is drawn in white at 85 % and size 18. smallSpacing (8) and edgePadding
            // (16) are the second and fourth values given to ba.L. dirtyAll & 0xe forwards only
            // the title's slot.
            long titleColor = zb0.b(0.85F, zb0.c);
            long titleSize = ox2.k(18);
            FontWeight titleWeight = FontWeight.SemiBold;
            float bottomPadding = TvComposables.edgePadding;
            js4.b(title, ba.L(tr2.b, 0.0F, smallSpacing, 0.0F, bottomPadding, 5), titleColor, titleSize, titleWeight,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, dirtyAll & 0xe | 0x1861b0, 0, 262056);
            // The row body is the CatalogueRowBody object wrapped by s22.I under a fixed integer. Every value
            // the row reads, including focusRequester and the scope, travels inside it rather than
            // as a separate argument.
            t22.d(ut.a.a(t75.a),
                    s22.I(-922504632, new CatalogueRowBody(listState, channels, onChannelClick, ageRatings, restrictedStates,
                            focusRequester, channelLabel, posterStyle, onFavourite, compactEdges, onFocused, rowState,
                            scope, cardWidth), composer), composer, 56);
            composer.p(true);
        } else {
            composer.R();
        }
        // The restart object receives the caller's changed value, not dirtyAll or dirtyRest.
        bs3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new ChannelContentLambda(title, channels, ageRatings, restrictedStates, onChannelClick, onFavourite,
                    compactEdges, posterStyle, channelLabel, focusRequester, onFocused, cardWidth, modifier, changed);
        }
    }

    /**
     * Draws a short tag: white text, size 12, weight FontWeight.SemiBold, over a 6-unit rounded backdrop of
     * zb0.b at 60 % alpha, padded by 6 and 2. drawAvailabilityLabel uses it for the kind and
     * unavailable tags.
     */
    public static final void drawLabel(String text, wr2 modifier, sk1 composer, int changed) {
        composer.Y(568403342);
        int dirty = changed | (composer.f(text) ? 4 : 2) | (composer.f(modifier) ? 32 : 16);
        // 0x13 covers bit 0 and the low bits of the text and modifier slots. 18 (0x12) means both
        // of those bits are set and bit 0 is clear.
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            long white = zb0.c;
            long fontSize = ox2.k(12);
            FontWeight fontWeight = FontWeight.SemiBold;
            js4.b(text, ba.I(wx4.R(modifier, zb0.b(0.6F, zb0.b), xx3.a(6.0F)), 6.0F, 2.0F), white, fontSize,
                    fontWeight, null, 0L, null, 0L, 0, false, 1, 0, null, composer, dirty & 0xe | 0x186180, 24576,
                    245672);
        } else {
            composer.R();
        }
        bs3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new LabelRestart(text, modifier, changed, 20);
        }
    }

    /**
     * Frames a poster in a full-width box shaped with the 0.6666667 factor and 8-unit rounded
     * corners; the pd frame also receives focused. The box holds either the loading placeholder or
     * the image, followed by the availability overlay. Each slot here is only computed when the
     * caller left it zero, so a caller can pass its own flags through in place.
     */
    public static final void drawPosterCard(String posterUrl, Function1 onImageError, boolean isLive, boolean available,
            boolean focused, StreamType streamType, Double bufferProgress, boolean showKind, sk1 composer,
            int changed) {
        composer.Y(-942650673);
        int dirty;
        // (changed & 6) == 0 means the caller supplied nothing for posterUrl, and only then is the
        // argument compared. The same test, with each slot's own mask, repeats for every parameter
        // below.
        if ((changed & 6) == 0) {
            dirty = (composer.f(posterUrl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onImageError) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(isLive) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(available) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(focused) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            // streamType.ordinal() is read without a null check, so streamType must be non-null
            // here and in drawAvailabilityLabel.
            dirty |= composer.d(streamType.ordinal()) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.f(bufferProgress) ? 1048576 : 524288;
        }
        int dirtyAll = (0xc00000 & changed) == 0 ? dirty | (composer.g(showKind) ? 8388608 : 4194304) : dirty;
        // 0x492493 covers bit 0 and the low bit of eight slots; 4793490 (0x492492) is that mask
        // without bit 0.
        if (composer.O(dirtyAll & 1, (dirtyAll & 0x492493) != 4793490)) {
            wr2 posterShape = lx3.z(xb4.b(tr2.b, 1.0F), 0.6666667F);
            wx3 cornerShape = xx3.a(8.0F);
            b31 compositionLocal = e45.a;
            posterShape.getClass();
            wr2 framed = rq0.o(posterShape, new pd(1, cornerShape, focused));
            xm2 measurePolicy = ls.c(zy3.k, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            ua3 localMap = composer.l();
            wr2 materialized = rq0.B(composer, framed);
            tf0.b.getClass();
            yg0 nodeFactory = sf0.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            w03.C(sf0.f, composer, measurePolicy);
            w03.C(sf0.e, composer, localMap);
            Integer keyHash = compositeKeyHash;
            w03.C(sf0.g, composer, keyHash);
            w03.B(composer, sf0.h);
            w03.C(sf0.d, composer, materialized);
            // A null URL shows drawLoadingPlaceholder instead of an image. Each branch opens its
            // own W key and closes it with p(false).
            if (posterUrl == null) {
                composer.W(-74966751);
                drawLoadingPlaceholder(0, composer);
                composer.p(false);
            } else {
                composer.W(-74876572);
                // Live posters get ContentScale.Fit scaling and selectedInset (12) padding; other kinds get
                // ContentScale.Crop and no padding. t22.q receives 0.4 for unavailable channels and 1.0
                // otherwise.
                ContentScale contentScale = isLive ? ContentScale.Fit : ContentScale.Crop;
                wr2 imageModifier = t22.q(ba.H(xb4.c, isLive ? selectedInset : 0.0F), available ? 1.0F : 0.4F);
                we0 placeholder = lx3.a;
                we0 failure = lx3.b;
                int urlDirty = dirtyAll & 0xe;
                // The error callback is rebuilt when onImageError's slot reads 32 or the URL slot
                // reads 4. For example, a new URL with the same callback gives urlDirty 4, so a
                // fresh PosterError bound to that URL replaces the old one.
                int invalid = ((dirtyAll & 0x70) == 32 ? 1 : 0) | (urlDirty == 4 ? 1 : 0);
                Object rememberedError = composer.L();
                if (invalid != 0 || rememberedError == ag0.a) {
                    rememberedError = new PosterError(1, onImageError, posterUrl);
                    composer.h0(rememberedError);
                }
                // Only the URL's own slot is forwarded, ORed with fixed bits for nr2.b's remaining
                // arguments.
                nr2.b(posterUrl, imageModifier, placeholder, failure, (Function1) rememberedError, contentScale, composer,
                        urlDirty | 0x186030, 0, 62888);
                composer.p(false);
            }
            // Moves this card's flags into drawAvailabilityLabel's layout. Shifting right by 12
            // brings streamType from bits 16–18 to 4–6, bufferProgress from 19–21 to 7–9, and
            // showKind from 22–24 to 10–12. Shifting left by 3 takes available from 10–12 to
            // 13–15. The literal 6 fills the first slot, so the callee never compares its box
            // scope.
            int shifted = dirtyAll >> 12;
            drawAvailabilityLabel(streamType, bufferProgress, showKind, available, composer,
                    shifted & 0x1c00 | (shifted & 0x70 | 6 | shifted & 0x380) | dirtyAll << 3 & 0xe000);
            composer.p(true);
        } else {
            composer.R();
        }
        bs3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new PosterCardRestart(posterUrl, onImageError, isLive, available, focused, streamType,
                    bufferProgress, showKind, changed);
        }
    }

    /**
     * Overlays a poster with an optional progress indicator from bufferProgress and at most one
     * tag. Unavailable channels always get the tv_unavailable tag. Available channels get a kind
     * tag only when showKind is set and the kind's ordinal is 1 or 2.
     */
    public static final void drawAvailabilityLabel(StreamType streamType, Double bufferProgress, boolean showKind,
            boolean available, sk1 composer, int changed) {
        composer.Y(-1361156671);
        // The fixed box scope ys.a occupies the first slot (bits 1–3). It is compared unless the
        // caller fills that slot, as drawPosterCard does.
        ys boxScope = ys.a;
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(boxScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(streamType.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(bufferProgress) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(showKind) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(available) ? 16384 : 8192;
        }
        if (composer.O(dirty & 1, (dirty & 0x2493) != 9362)) {
            // A null bufferProgress draws nothing here. Otherwise hs2.c receives the value and a
            // modifier aligned with zy3.k, which is the alignment of drawPosterCard's box, padded
            // by 6.
            if (bufferProgress == null) {
                composer.W(-1431891884);
                composer.p(false);
            } else {
                composer.W(-1431891883);
                hs2.c(bufferProgress.doubleValue(), ba.H(boxScope.a(zy3.k), 6.0F), composer, 0, 0);
                composer.p(false);
            }
            String label;
            if (available) {
                composer.W(1893486809);
                // Ordinal 0 gives no tag, 1 gives tv_kind_movie, and 2 gives tv_kind_series. For
                // example, ordinal 2 with showKind false still resolves the series string, but
                // label stays null.
                int ordinal = streamType.ordinal();
                label = null;
                String kindLabel;
                if (ordinal != 0) {
                    int groupKey;
                    int resId;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any other ordinal closes its group, calls lc0.a() and returns
                            // without reaching the restart scope below.
                            composer.W(-1199614626);
                            composer.p(false);
                            lc0.a();
                            return;
                        }
                        groupKey = -1199611617;
                        resId = R.string.tv_kind_series;
                    } else {
                        groupKey = -1199613634;
                        resId = R.string.tv_kind_movie;
                    }
                    kindLabel = t62.o(composer, groupKey, resId, composer, false);
                } else {
                    composer.W(1466805957);
                    composer.p(false);
                    kindLabel = null;
                }
                if (showKind) {
                    label = kindLabel;
                }
                composer.p(false);
            } else {
                // Unavailable channels skip both the kind lookup and the showKind check.
                label = t62.o(composer, 1893487784, R.string.tv_unavailable, composer, false);
            }
            // A null label draws nothing. Otherwise drawLabel is placed at zy3.m with 6 padding
            // and changed 0, so it compares both of its arguments itself.
            if (label == null) {
                composer.W(-1431366899);
                composer.p(false);
            } else {
                composer.W(-1431366898);
                drawLabel(label, ba.H(boxScope.a(zy3.m), 6.0F), composer, 0);
                composer.p(false);
            }
        } else {
            composer.R();
        }
        bs3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new AvailabilityLabelRestart(streamType, bufferProgress, showKind, available, changed);
        }
    }

    /**
     * Prints number as two stacked text layers. The first is filled with a white gradient running
     * from alpha 0.5 to 0.06. The second is the same text outlined by zj4 at alpha 0.9. dimmed
     * multiplies every alpha by 0.45, so a dimmed badge uses 0.225, 0.027 and 0.405.
     */
    public static final void drawCountBadge(int number, boolean dimmed, wr2 modifier, sk1 composer, int changed) {
        composer.Y(846672686);
        // 0x180 marks the modifier slot as supplied, so modifier never affects whether the badge
        // draws. On the drawing branch, tr2.b rather than modifier is passed to the restart scope.
        int dirty = changed | (composer.d(number) ? 4 : 2) | (composer.g(dimmed) ? 32 : 16) | 0x180;
        wr2 usedModifier;
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            String text = String.valueOf(number);
            // The length counts characters of the decimal text: 7 gives 132, 12 gives 96, and -3
            // also gives 96 because of the minus sign.
            long fontSize = text.length() > 1 ? TvComposables.multiDigitTextSize : singleDigitTextSize;
            float alpha = dimmed ? 0.45F : 1.0F;
            // strokeWidth (2) goes through C on the Density value read from LocalDensity.h before it becomes
            // the outline width.
            float outlineWidth = ((Density) composer.j(LocalDensity.h)).C(TvComposables.strokeWidth);
            wr2 textModifier = wx4.o0(xb4.j(), indicatorWidth, TvComposables.indicatorHeight);
            float badgeWidth = TvComposables.rowHeight;
            tr2 base = tr2.b;
            // The box size comes from rowHeight (60) and the class field cardWidth (about 225),
            // not from any parameter.
            wr2 boxModifier = xb4.c(xb4.h(base, badgeWidth), cardWidth);
            xm2 measurePolicy = ls.c(zy3.s, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            ua3 localMap = composer.l();
            wr2 materialized = rq0.B(composer, boxModifier);
            tf0.b.getClass();
            yg0 nodeFactory = sf0.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            w03.C(sf0.f, composer, measurePolicy);
            w03.C(sf0.e, composer, localMap);
            Integer keyHash = compositeKeyHash;
            w03.C(sf0.g, composer, keyHash);
            w03.B(composer, sf0.h);
            w03.C(sf0.d, composer, materialized);
            Object defaultTextStyle = bt4.d;
            zb0[] gradientColors = new zb0[2];
            long white = zb0.c;
            long topColor = zb0.b(0.5F * alpha, white);
            gradientColors[0] = new zb0(topColor);
            long bottomColor = zb0.b(0.06F * alpha, white);
            gradientColors[1] = new zb0(bottomColor);
            // gradientColors lists the 0.5-alpha stop before the 0.06-alpha stop. yv wraps the
            // uu1.l result together with Float.NaN.
            Brush gradient = uu1.l(t22.Z(gradientColors));
            long unspecified = TextUnit.Unspecified;
            long transparent = zb0.g;
            yv brush = new yv(gradient, Float.NaN);
            vf4 spanStyle = new vf4(brush, unspecified, null, null, null, null, null, unspecified, null, null, null,
                    transparent, null, null, null);
            ParagraphStyle paragraphStyle = new ParagraphStyle(0, 0, unspecified, null, null, null, 0, 0, null);
            bt4 gradientStyle = new bt4(spanStyle, paragraphStyle, null);
            FontWeight fontWeight = FontWeight.Black;
            long letterSpacing = TvComposables.shadowSize;
            // Gradient-filled digits, then an outlined copy drawn on top.
            js4.b(text, textModifier, 0L, fontSize, fontWeight, null, letterSpacing, null, fontSize, 0, false, 1, 0,
                    gradientStyle, composer, 102236208, 27648, 104108);
            // The outlined copy shares text, modifier, size, weight, spacing and line value with
            // the fill, so the two layers occupy the same place; only colour and style differ.
            long outlineColor = zb0.b(0.9F * alpha, white);
            zj4 outline = new zj4(outlineWidth, 0.0F, 0, 0, 30);
            js4.b(text, textModifier, outlineColor, fontSize, fontWeight, null, letterSpacing, null, fontSize, 0,
                    false, 1, 0, new bt4(0L, 0L, null, 0L, outline, 0, 0L, 16760831), composer, 102236208, 27648,
                    104104);
            composer.p(true);
            usedModifier = base;
        } else {
            composer.R();
            usedModifier = modifier;
        }
        bs3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new CountBadgeRestart(number, dimmed, usedModifier, changed);
        }
    }

    /**
     * Shows channels inside a full-size e45.a container. Its ChannelContentLambda body gets the grid state,
     * optional leading and trailing content, the maps, the callbacks, the saved state, the card
     * width, a Boolean flag state and a focus requester. Two effects run beside it: a GridRestoreEffect
     * keyed on channels, using FocusMemory and the saved state, and a BackToStartEffect keyed on the
     * flag's value, holding the grid state. defaults has one bit per optional parameter, from
     * modifier (0x10) to trailingContent (0x200).
     */
    public static final void drawGroupedList(List channels, Map ageRatings, Function1 onChannelClick, Function1 onFavourite,
            wr2 modifier, Map restrictedStates, boolean compactEdges, float cardWidth, Function2 leadingContent,
            Function2 trailingContent, sk1 composer, int changed, int defaults) {
        // The four required arguments are dereferenced first, so a null one throws before any
        // composer call.
        channels.getClass();
        ageRatings.getClass();
        onChannelClick.getClass();
        onFavourite.getClass();
        composer.Y(2074390990);
        int dirty;
        if ((changed & 6) == 0) {
            // The slot's top bit (8) switches the comparison from f to h for channels. 0x40 does
            // the same for ageRatings and 0x40000 for restrictedStates.
            dirty = (((changed & 8) == 0 ? composer.f(channels) : composer.h(channels)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(ageRatings) : composer.h(ageRatings)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onChannelClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onFavourite) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        wr2 usedModifier;
        // A defaulted parameter gets its whole slot set (here 0x6000), so it is never compared.
        // Its real default is only substituted inside the drawing branch.
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            usedModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            usedModifier = modifier;
            dirty |= composer.f(modifier) ? 16384 : 8192;
        } else {
            usedModifier = modifier;
        }
        int restrictedDefault = defaults & 0x20;
        // 196608 is 0x30000, the full restrictedStates slot, and is used when that argument is
        // defaulted.
        int restrictedBits = 196608;
        if (restrictedDefault == 0) {
            if ((0x30000 & changed) == 0) {
                restrictedBits = ((0x40000 & changed) == 0 ? composer.f(restrictedStates)
                        : composer.h(restrictedStates)) ? 131072 : 65536;
                dirty |= restrictedBits;
            }
        } else {
            dirty |= restrictedBits;
        }
        int compactDefault = defaults & 0x40;
        if (compactDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.g(compactEdges) ? 1048576 : 524288;
        }
        int widthDefault = defaults & 0x80;
        if (widthDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.c(cardWidth) ? 8388608 : 4194304;
        }
        int leadingDefault = defaults & 0x100;
        if (leadingDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(leadingContent) ? 67108864 : 33554432;
        }
        int trailingDefault = defaults & 0x200;
        if (trailingDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.h(trailingContent) ? 536870912 : 268435456;
        }
        boolean matched = true;
        Map usedRestricted;
        Function2 usedTrailing;
        Function2 usedLeading;
        if (composer.O(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            // The defaults are tr2.b for modifier, k41.j for restrictedStates, false for
            // compactEdges, maxPosterWidth (150) for cardWidth, and null for both content slots.
            // Because they are applied only here, the skipped branch hands the caller's raw values
            // to the restart scope.
            if (modifierDefault != 0) {
                usedModifier = tr2.b;
            }
            Map restricted = restrictedDefault != 0 ? k41.j : restrictedStates;
            if (compactDefault != 0) {
                compactEdges = false;
            }
            if (widthDefault != 0) {
                cardWidth = TvComposables.maxPosterWidth;
            }
            Function2 leading = leadingDefault != 0 ? null : leadingContent;
            Function2 trailing = trailingDefault != 0 ? null : trailingContent;
            Object[] noInputs = new Object[0];
            Object rememberedInit = composer.L();
            zf0 empty = ag0.a;
            if (rememberedInit == empty) {
                rememberedInit = new CatalogueDefaultLambda(10);
                composer.h0(rememberedInit);
            }
            // savedState comes from q03.o with no inputs and the CatalogueDefaultLambda initializer, which is created
            // once. Both the GridRestoreEffect and the grid body receive it.
            ew2 savedState = (ew2) q03.o(noInputs, (Function0) rememberedInit, composer, 48);
            Object rememberedRequester = composer.L();
            // The requester is the remembered value unless the slot reads ag0.a, in which case
            // q43.e supplies one.
            ig1 focusRequester = (ig1) (rememberedRequester == empty ? q43.e(composer) : rememberedRequester);
            FocusMemory focusMemory = (FocusMemory) composer.j(FocusMemoryLocals.LocalFocusMemory);
            // The GridRestoreEffect is rebuilt when the channels slot reads 4, when bit 8 is set and
            // h(channels) is true, or when savedState or focusMemory differ. matched is always
            // true, so those first tests alone decide the channels part.
            boolean invalid = ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.h(channels)) ? false : matched)
                    | composer.f(savedState) | composer.f(focusMemory);
            Object rememberedEffect = composer.L();
            ig1 requester;
            if (!invalid && rememberedEffect != empty) {
                requester = focusRequester;
            } else {
                GridRestoreEffect effect = new GridRestoreEffect(channels, focusMemory, requester = focusRequester, savedState, null, 25, false);
                composer.h0(effect);
                rememberedEffect = effect;
            }
            // Keyed on channels, so a different list reaches lx3.i as a new key together with the
            // rebuilt effect.
            lx3.i((Function2) rememberedEffect, composer, channels);
            pd2 gridState = qd2.a(composer);
            // flagState starts as false. Its current value, read just below, is the key for the
            // BackToStartEffect, which also holds gridState and flagState itself.
            Object rememberedFlag = composer.L();
            if (rememberedFlag == empty) {
                rememberedFlag = ox2.n(Boolean.FALSE);
                composer.h0(rememberedFlag);
            }
            ew2 flagState = (ew2) rememberedFlag;
            Boolean flagValue = (Boolean) flagState.getValue();
            flagValue.getClass();
            boolean gridStateChanged = composer.f(gridState);
            Object rememberedScroll = composer.L();
            // A different gridState replaces the remembered BackToStartEffect object, so the effect never holds
            // an earlier grid state.
            if (gridStateChanged || rememberedScroll == empty) {
                rememberedScroll = new BackToStartEffect(17, null, gridState, flagState);
                composer.h0(rememberedScroll);
            }
            lx3.i((Function2) rememberedScroll, composer, flagValue);
            // usedModifier is combined with xb4.c, the value the other layouts use as fillMaxSize.
            e45.a(usedModifier.c(xb4.c), 0.0F,
                    s22.I(156869248,
                    new ChannelContentLambda(usedTrailing = trailing, gridState, usedLeading = leading, channels, ageRatings,
                            usedRestricted = restricted, onChannelClick, onFavourite, compactEdges, savedState,
                            cardWidth, flagState, requester), composer), composer,
                    384);
        } else {
            // When skipped, the restart scope receives the caller's values with their defaults
            // unresolved, together with the same defaults bits.
            composer.R();
            usedRestricted = restrictedStates;
            usedLeading = leadingContent;
            usedTrailing = trailingContent;
        }
        bs3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new GroupedListRestart(channels, ageRatings, onChannelClick, onFavourite, usedModifier,
                    usedRestricted, compactEdges, cardWidth, usedLeading, usedTrailing, changed, defaults);
        }
    }

    /**
     * Gets a TvViewModel under a key that separates favourites from each stream kind, reads its
     * state, and turns that state into sections through SectionsProducer. While loading, or while
     * sections are empty but channels exist, it shows the white xn3.a indicator. With no channels
     * it shows tv_no_content. Otherwise favourites feed SectionRowsContent directly, and other kinds
     * wrap it in a ChannelPreviewPane for the first card.
     */
    public static final void drawFavouritesSection(StreamType streamType, Function2 onChannelClick, Function1 onChannelFocus,
            boolean favourites, sk1 composer, int changed) {
        mq center = zy3.o;
        composer.Y(779648733);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.d(streamType.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onChannelClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onChannelFocus) ? 256 : 128;
        }
        int modifierChanged = changed & 0xc00;
        tr2 base = tr2.b;
        if (modifierChanged == 0) {
            // The modifier slot is compared against tr2.b, since this method takes no modifier of
            // its own.
            dirty |= composer.f(base) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(favourites) ? 16384 : 8192;
        }
        if (composer.O(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Favourites use one key whatever streamType is. Other sections get a key built by
            // q43.k from "tv-" and the enum name, so each kind reaches wx4.s0 with its own key.
            String key = favourites ? "tv-favourites" : q43.k("tv-", streamType.name());
            int favouritesDirty = dirty & 0xe000;
            // The SectionParameters are rebuilt when the streamType slot reads 4 or the favourites
            // slot reads 16384.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | (favouritesDirty == 16384 ? 1 : 0);
            Object rememberedParameters = composer.L();
            zf0 empty = ag0.a;
            if (invalid != 0 || rememberedParameters == empty) {
                rememberedParameters = new SectionParameters(3, streamType, favourites);
                composer.h0(rememberedParameters);
            }
            Function0 parameters = (Function0) rememberedParameters;
            ViewModelStoreOwner owner = qi2.a(composer);
            // Without an owner the method stops after g21.m, skipping the remaining work and the
            // restart scope.
            if (owner == null) {
                g21.m("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            vm0 extras = lm2.r(owner);
            u04 koinScope = s82.a(composer);
            TvViewModel viewModel = (TvViewModel) wx4.s0(Reflection.getOrCreateKotlinClass(TvViewModel.class), ((ne0) owner).c(), key, extras,
                    koinScope, parameters);
            ew2 state = x3.s(viewModel.state, composer);
            Object rememberedScope = composer.L();
            if (rememberedScope == empty) {
                rememberedScope = lx3.K(composer);
                composer.h0(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            composer.W(1918212906);
            f61 kinds;
            int capacity;
            // There is one entry per StreamType, in enum order. The capacity is xl2.O of
            // sb0.x0(kinds, 10), raised to at least 16. Each value is ly2.F applied to lm2.x of
            // that kind, the same lookup used for the R.string texts below.
            LinkedHashMap kindLabels = new LinkedHashMap<>(
                    (capacity = xl2.O(sb0.x0(kinds = StreamType.entries, 10))) < 16 ? 16 : capacity);
            n0 kindIterator = new n0(0, kinds);
            while (kindIterator.hasNext()) {
                Object kind;
                kindLabels.put(kind = kindIterator.next(), ly2.F(lm2.x((StreamType) kind), composer));
            }
            composer.p(false);
            // Channels, favourite keys, the favourites flag and the label map are the keys handed
            // to hx2.B, whose starting value is the empty list.
            Object[] keys = {((TvState) state.getValue()).channels, ((TvState) state.getValue()).favouriteKeys,
                    favourites, kindLabels};
            // The producer is rebuilt when the state holder differs, when the favourites slot
            // reads 16384, or when h reports a different kindLabels instance.
            boolean sectionsInvalid = composer.f(state) | favouritesDirty == 16384 | composer.h(kindLabels);
            Object rememberedProducer = composer.L();
            if (sectionsInvalid || rememberedProducer == empty) {
                rememberedProducer = new SectionsProducer(favourites, kindLabels, state, null);
                composer.h0(rememberedProducer);
            }
            Function2 producer = (Function2) rememberedProducer;
            ew2 sections = hx2.B(CollectionsKt.emptyList(), keys, producer, composer);
            // The indicator shows unless loading is false and either sections exist or channels
            // are empty. Example: loading false with three channels and no sections yet gives the
            // indicator; loading false with no channels gives the empty message.
            if (!((TvState) state.getValue()).loading
                    && (!((List) sections.getValue()).isEmpty() || ((TvState) state.getValue()).channels.isEmpty())) {
                if (((List) sections.getValue()).isEmpty()) {
                    composer.W(1918243243);
                    FillElement fillMaxSize = xb4.c;
                    xm2 measurePolicy = ls.c(center, false);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    ua3 localMap = composer.l();
                    wr2 materialized = rq0.B(composer, fillMaxSize);
                    tf0.b.getClass();
                    yg0 nodeFactory = sf0.b;
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    w03.C(sf0.f, composer, measurePolicy);
                    w03.C(sf0.e, composer, localMap);
                    Integer keyHash = compositeKeyHash;
                    w03.C(sf0.g, composer, keyHash);
                    w03.B(composer, sf0.h);
                    w03.C(sf0.d, composer, materialized);
                    js4.b(ly2.F(R.string.tv_no_content, composer), null, zb0.b(0.6F, zb0.c), 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, ((Typography) composer.j(LocalTypography.a)).bodyMedium, composer, 384, 0, 131066);
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.W(-663591262);
                    ChannelCard firstCard = null;
                    ew2 sectionsState;
                    TvViewModel model;
                    ew2 uiState;
                    we0 content = s22.I(-2003736042, new SectionRowsContent(model = viewModel, onChannelClick, uiState = state,
                            sectionsState = sections, scope, onChannelFocus), composer);
                    // Favourites call content.invoke with tr2.b and a Dp of maxPosterWidth (150).
                    // dirty >> 9 & 0xe moves the modifier slot from bits 10–12 down to bits 1–3.
                    if (favourites) {
                        composer.W(-660934748);
                        content.invoke(base, new Dp(TvComposables.maxPosterWidth), composer, dirty >> 9 & 0xe | 0x1b0);
                        composer.p(false);
                    } else {
                        composer.W(-660852722);
                        // The preview starts from the first item of the first section. If rb0.M0
                        // yields null at either level, or items is null, firstCard stays null.
                        ChannelSection firstSection = (ChannelSection) rb0.M0((List) sectionsState.getValue());
                        if (firstSection != null) {
                            List items = firstSection.items;
                            if (items != null) {
                                SectionItem firstItem = (SectionItem) rb0.M0(items);
                                if (firstItem != null) {
                                    firstCard = firstItem.card;
                                }
                            }
                        }
                        Map ageRatings = ((TvState) uiState.getValue()).ageRatings;
                        Map restrictedStates = ((TvState) uiState.getValue()).restrictedStates;
                        boolean modelChanged = composer.h(model);
                        Object rememberedPreview = composer.L();
                        if (modelChanged || rememberedPreview == empty) {
                            // The titlePreview reference is rebuilt only when h reports a
                            // different view model.
                            rememberedPreview = new i(1, model, TvViewModel.class, "titlePreview",
                                    "titlePreview(Ldev/zalvolio/core/model/Channel;)Lkotlinx/coroutines/flow/Flow;", 0,
                                    24);
                            composer.h0(rememberedPreview);
                        }
                        // dirty << 3 & 0xe000 moves the modifier slot from bits 10–12 to bits
                        // 13–15 for the pane.
                        ChannelPreviewKt.ChannelPreviewPane(firstCard, ageRatings, restrictedStates,
                                (Function1) (ik1) rememberedPreview, base, s22.I(-78822601, new PreviewPaneContent(8, content), composer),
                                composer, dirty << 3 & 0xe000 | 0x30000);
                        composer.p(false);
                    }
                    composer.p(false);
                }
            } else {
                // This is the same centred full-size box as the empty case, holding the white
                // xn3.a indicator.
                composer.W(1918237271);
                FillElement fillMaxSize = xb4.c;
                xm2 measurePolicy = ls.c(center, false);
                int compositeKeyHash = Long.hashCode(composer.T);
                ua3 localMap = composer.l();
                wr2 materialized = rq0.B(composer, fillMaxSize);
                tf0.b.getClass();
                yg0 nodeFactory = sf0.b;
                composer.a0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.k0();
                }
                w03.C(sf0.f, composer, measurePolicy);
                w03.C(sf0.e, composer, localMap);
                Integer keyHash = compositeKeyHash;
                w03.C(sf0.g, composer, keyHash);
                w03.B(composer, sf0.h);
                w03.C(sf0.d, composer, materialized);
                xn3.a(null, zb0.c, 0.0F, 0L, 0, 0.0F, composer, 48);
                composer.p(true);
                composer.p(false);
            }
        } else {
            composer.R();
        }
        bs3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new FavouritesSectionRestart(streamType, onChannelClick, onChannelFocus, favourites, changed);
        }
    }

    /**
     * Centres the tv_catalogue_unreadable message, at 60 % white, above a tv_retry button wired to
     * onRetry through fs.q. The button's colours swap with focus. When focused, it has a white
     * background and zb0.b text. Otherwise it has white at 0.15 behind white text.
     */
    public static final void drawLoadError(Function0 onRetry, wr2 modifier, sk1 composer, int changed) {
        composer.Y(149186884);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.h(onRetry) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            Object rememberedRequester = composer.L();
            zf0 empty = ag0.a;
            ig1 focusRequester = (ig1) (rememberedRequester == empty ? q43.e(composer) : rememberedRequester);
            Object rememberedSource = composer.L();
            dv2 interactionSource = (dv2) (rememberedSource == empty ? q43.g(composer) : rememberedSource);
            ai4 focused = ce4.v(interactionSource, composer, 6);
            Object rememberedEffect = composer.L();
            if (rememberedEffect == empty) {
                // RetryFocusEffect holds the focus requester and is keyed on the constant Unit.INSTANCE. It is
                // therefore created once, and lx3.i never sees a new key.
                rememberedEffect = new RetryFocusEffect(focusRequester, null, 1);
                composer.h0(rememberedEffect);
            }
            lx3.i((Function2) rememberedEffect, composer, Unit.INSTANCE);
            wr2 filled = modifier.c(xb4.c);
            kq horizontalCenter = zy3.w;
            sc0 columnPolicy = qc0.a(th.c, horizontalCenter, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.T);
            ua3 localMap = composer.l();
            wr2 materialized = rq0.B(composer, filled);
            tf0.b.getClass();
            yg0 nodeFactory = sf0.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            w03.C(sf0.f, composer, columnPolicy);
            w03.C(sf0.e, composer, localMap);
            Integer keyHash = compositeKeyHash;
            w03.C(sf0.g, composer, keyHash);
            w03.B(composer, sf0.h);
            w03.C(sf0.d, composer, materialized);
            String message = ly2.F(R.string.tv_catalogue_unreadable, composer);
            long white = zb0.c;
            long messageColor = zb0.b(0.6F, white);
            b31 typography = LocalTypography.a;
            js4.b(message, null, messageColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((Typography) composer.j(typography)).bodyMedium, composer, 384, 0, 131066);
            tr2 base = tr2.b;
            nr2.a(composer, xb4.c(base, 16.0F));
            String retryText = ly2.F(R.string.tv_retry, composer);
            // focused is derived from the same interactionSource that the button's fs.q receives,
            // so the text and background colours follow that button.
            long retryColor = ((Boolean) focused.getValue()).booleanValue() ? zb0.b : white;
            bt4 retryStyle = ((Typography) composer.j(typography)).titleLarge;
            // The modifier chain is: requester, 8-unit rounded shape, focus-dependent background,
            // fs.q with interactionSource and onRetry, then 20 and 10 padding.
            js4.b(retryText,
                    ba.I(fs.q(wx4.R(rr5.E(fs.C(base, focusRequester), xx3.a(8.0F)),
                    ((Boolean) focused.getValue()).booleanValue() ? white : zb0.b(0.15F, white), lx3.n),
                            interactionSource, null, onRetry, 28), 20.0F,
                    10.0F), retryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, retryStyle, composer, 0, 0,
                    131064);
            composer.p(true);
        } else {
            composer.R();
        }
        bs3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new LoadErrorRestart(onRetry, modifier, changed, 1);
        }
    }

    /**
     * Shows one merged catalogue for streamType. Its TvViewModel is keyed by q43.k from
     * "tv-merged-" and the enum name, and the method reads both the view model's state and its
     * channelPages. The refresh value picks the view: loading or LoadState.Loading shows the indicator, LoadState.Error
     * shows drawLoadError wired to pages.retry, zero items shows tv_no_content, and anything else
     * shows a ChannelPreviewPane on the first channel with a MergedSectionContent body.
     */
    public static final void drawMergedSection(StreamType streamType, Function2 onChannelClick, sk1 composer, int changed) {
        mq center = zy3.o;
        composer.Y(-472580602);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.d(streamType.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onChannelClick) ? 32 : 16;
        }
        int modifierChanged = changed & 0x180;
        tr2 base = tr2.b;
        if (modifierChanged == 0) {
            dirty |= composer.f(base) ? 256 : 128;
        }
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            String key = q43.k("tv-merged-", streamType.name());
            int invalid = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedParameters = composer.L();
            zf0 empty = ag0.a;
            if (invalid != 0 || rememberedParameters == empty) {
                rememberedParameters = new CapturedValueLambda(20, streamType);
                composer.h0(rememberedParameters);
            }
            Function0 parameters = (Function0) rememberedParameters;
            ViewModelStoreOwner owner = qi2.a(composer);
            if (owner == null) {
                g21.m("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            vm0 extras = lm2.r(owner);
            u04 koinScope = s82.a(composer);
            TvViewModel viewModel = (TvViewModel) wx4.s0(Reflection.getOrCreateKotlinClass(TvViewModel.class), ((ne0) owner).c(), key, extras,
                    koinScope, parameters);
            ew2 state = x3.s(viewModel.state, composer);
            td2 pages = vd2.a(viewModel.channelPages, composer);
            // refresh is the a field of the dd0 held in pages.d. Its Loading and Error subtypes select
            // the indicator and error views below.
            LoadState refresh = ((dd0) pages.d.getValue()).a;
            if (!((TvState) state.getValue()).loading && !(refresh instanceof LoadState.Loading)) {
                if (refresh instanceof LoadState.Error) {
                    composer.W(1116642654);
                    boolean pagesChanged = composer.h(pages);
                    Object rememberedRetry = composer.L();
                    if (pagesChanged || rememberedRetry == empty) {
                        // d9 binds retry on this pages object. It is rebuilt when h reports a
                        // different pages value.
                        d9 retry = new d9(0, pages, td2.class, "retry", "retry()V", 0, 16);
                        composer.h0(retry);
                        rememberedRetry = retry;
                    }
                    // dirty >> 3 & 0x70 moves the modifier slot from bits 7–9 to drawLoadError's
                    // bits 4–6. The onRetry slot stays 0, so drawLoadError compares it itself.
                    drawLoadError((Function0) (ik1) rememberedRetry, base, composer, dirty >> 3 & 0x70);
                    composer.p(false);
                } else if (pages.b().b() == 0) {
                    composer.W(1116645780);
                    FillElement fillMaxSize = xb4.c;
                    xm2 measurePolicy = ls.c(center, false);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    ua3 localMap = composer.l();
                    wr2 materialized = rq0.B(composer, fillMaxSize);
                    tf0.b.getClass();
                    yg0 nodeFactory = sf0.b;
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    w03.C(sf0.f, composer, measurePolicy);
                    w03.C(sf0.e, composer, localMap);
                    Integer keyHash = compositeKeyHash;
                    w03.C(sf0.g, composer, keyHash);
                    w03.B(composer, sf0.h);
                    w03.C(sf0.d, composer, materialized);
                    js4.b(ly2.F(R.string.tv_no_content, composer), null, zb0.b(0.6F, zb0.c), 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, ((Typography) composer.j(LocalTypography.a)).bodyMedium, composer, 384, 0, 131066);
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.W(1116664519);
                    // The first entry may be null, in which case the pane gets a null card.
                    Channel firstChannel = (Channel) pages.b().get(0);
                    ChannelCard firstCard = firstChannel != null ? new ChannelCard(firstChannel) : null;
                    Map ageRatings = ((TvState) state.getValue()).ageRatings;
                    Map restrictedStates = ((TvState) state.getValue()).restrictedStates;
                    boolean modelChanged = composer.h(viewModel);
                    Object rememberedPreview = composer.L();
                    if (modelChanged || rememberedPreview == empty) {
                        rememberedPreview = new i(1, viewModel, TvViewModel.class, "titlePreview",
                                "titlePreview(Ldev/zalvolio/core/model/Channel;)Lkotlinx/coroutines/flow/Flow;", 0, 27);
                        composer.h0(rememberedPreview);
                    }
                    // dirty << 6 & 0xe000 lifts the modifier slot from bits 7–9 to bits 13–15 for
                    // the pane.
                    ChannelPreviewKt.ChannelPreviewPane(firstCard, ageRatings, restrictedStates,
                            (Function1) (ik1) rememberedPreview, base,
                            s22.I(93310792, new MergedSectionContent(viewModel, onChannelClick, pages, state), composer), composer,
                            dirty << 6 & 0xe000 | 0x30000);
                    composer.p(false);
                }
            } else {
                composer.W(1116628480);
                FillElement fillMaxSize = xb4.c;
                xm2 measurePolicy = ls.c(center, false);
                int compositeKeyHash = Long.hashCode(composer.T);
                ua3 localMap = composer.l();
                wr2 materialized = rq0.B(composer, fillMaxSize);
                tf0.b.getClass();
                yg0 nodeFactory = sf0.b;
                composer.a0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.k0();
                }
                w03.C(sf0.f, composer, measurePolicy);
                w03.C(sf0.e, composer, localMap);
                Integer keyHash = compositeKeyHash;
                w03.C(sf0.g, composer, keyHash);
                w03.B(composer, sf0.h);
                w03.C(sf0.d, composer, materialized);
                xn3.a(null, zb0.c, 0.0F, 0L, 0, 0.0F, composer, 48);
                composer.p(true);
                composer.p(false);
            }
        } else {
            composer.R();
        }
        bs3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new MergedSectionRestart(streamType, onChannelClick, changed);
        }
    }

    /**
     * Draws one channel: an optional count badge beside a column of poster, title and optional
     * subtitle, scaled to 1.1 while focused. Focus is reported twice. A PosterFocusEffect gives the
     * poster focus listener the focused value and the current URL. An ItemFocusEffect hands onFocused,
     * the channel focus handler and the card the focus state. width is the only parameter tracked
     * in changed1.
     */
    public static final void drawChannelItem(ChannelCard card, Double bufferProgress, Function0 onClick,
            String fallbackUrl, boolean showKind, Integer number, ig1 focusRequester, Function0 onFocused,
            String subtitle, boolean showSubtitle, float width, sk1 composer, int changed, int changed1,
            int defaults) {
        // card and onClick are dereferenced first, so a null one throws before any composer call.
        card.getClass();
        onClick.getClass();
        composer.Y(45239824);
        // The first four slots are always compared. Later ones are compared only when their
        // defaults bit is clear.
        int dirty = changed | (composer.h(card) ? 4 : 2) | (composer.f(bufferProgress) ? 32 : 16)
                | (composer.h(onClick) ? 256 : 128) | (composer.f(fallbackUrl) ? 2048 : 1024);
        int showKindDefault = defaults & 0x10;
        int dirtyKind;
        if (showKindDefault != 0) {
            dirtyKind = dirty | 0x6000;
        } else {
            dirtyKind = dirty | (composer.g(showKind) ? 16384 : 8192);
        }
        int numberDefault = defaults & 0x20;
        int dirtyNumber;
        Integer usedNumber;
        if (numberDefault != 0) {
            dirtyNumber = dirtyKind | 0x30000;
            usedNumber = number;
        } else {
            usedNumber = number;
            dirtyNumber = dirtyKind | (composer.f(number) ? 131072 : 65536);
        }
        int requesterDefault = defaults & 0x40;
        int dirtyRequester;
        ig1 usedRequester;
        if (requesterDefault != 0) {
            dirtyRequester = dirtyNumber | 0x180000;
            usedRequester = focusRequester;
        } else {
            usedRequester = focusRequester;
            dirtyRequester = dirtyNumber | (composer.f(focusRequester) ? 1048576 : 524288);
        }
        int onFocusedDefault = defaults & 0x80;
        int dirtyFocused;
        Function0 usedOnFocused;
        if (onFocusedDefault != 0) {
            dirtyFocused = dirtyRequester | 0xc00000;
            usedOnFocused = onFocused;
        } else {
            usedOnFocused = onFocused;
            dirtyFocused = dirtyRequester | (composer.h(onFocused) ? 8388608 : 4194304);
        }
        int subtitleDefault = defaults & 0x100;
        int dirtySubtitle;
        if (subtitleDefault != 0) {
            dirtySubtitle = dirtyFocused | 0x6000000;
        } else {
            dirtySubtitle = dirtyFocused | (composer.f(subtitle) ? 67108864 : 33554432);
        }
        int showSubtitleDefault = defaults & 0x200;
        int dirtyAll;
        if (showSubtitleDefault != 0) {
            dirtyAll = dirtySubtitle | 0x30000000;
        } else {
            dirtyAll = dirtySubtitle | (composer.g(showSubtitle) ? 536870912 : 268435456);
        }
        // width sits alone in bits 1–3 of changed1. (dirtyWidth & 3) != 2 also treats bit 0 of
        // changed1 as a reason to draw.
        int dirtyWidth = (changed1 & 6) == 0 ? changed1 | (composer.c(width) ? 4 : 2) : changed1;
        String usedSubtitle;
        Function0 finalOnFocused;
        if (composer.O(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirtyWidth & 3) != 2)) {
            if (showKindDefault != 0) {
                showKind = false;
            }
            if (numberDefault != 0) {
                usedNumber = null;
            }
            if (requesterDefault != 0) {
                usedRequester = null;
            }
            zf0 empty = ag0.a;
            // A defaulted onFocused becomes a CatalogueDefaultLambda(11) created once. Its slot is filled with
            // 0xc00000, and 0xc00000 never equals 8388608, so a defaulted callback never causes
            // the ItemFocusEffect below to be rebuilt.
            if (onFocusedDefault != 0) {
                Object rememberedOnFocused = composer.L();
                if (rememberedOnFocused == empty) {
                    rememberedOnFocused = new CatalogueDefaultLambda(11);
                    composer.h0(rememberedOnFocused);
                }
                usedOnFocused = (Function0) rememberedOnFocused;
            }
            if (subtitleDefault != 0) {
                usedSubtitle = null;
            } else {
                usedSubtitle = subtitle;
            }
            if (showSubtitleDefault != 0) {
                showSubtitle = false;
            }
            boolean isLive;
            // Only LIVE cards count as live. For those, drawPosterCard uses ContentScale.Fit and the
            // selectedInset padding.
            if (card.type == StreamType.LIVE) {
                isLive = true;
            } else {
                isLive = false;
            }
            // The list holds card.posterUrl followed by fallbackUrl, and kr2.w builds
            // imageFallback from it. currentUrl is what imageFallback.b() reports on this pass,
            // and the poster's error callback is bound to imageFallback's failed.
            List imageUrls = Arrays.asList(new String[]{card.posterUrl, fallbackUrl});
            imageUrls.getClass();
            ki imageFallback = kr2.w(imageUrls, null, composer, 0);
            String currentUrl = imageFallback.b();
            boolean available;
            // available means card.stream is not null. Unavailable items get a dimmed badge, a 0.4
            // poster and the tv_unavailable tag.
            if (card.stream != null) {
                available = true;
            } else {
                available = false;
            }
            Object rememberedSource = composer.L();
            dv2 interactionSource = (dv2) (rememberedSource == empty ? q43.g(composer) : rememberedSource);
            ew2 focused = ce4.v(interactionSource, composer, 6);
            Function1 posterFocusListener = (Function1) composer.j(PosterFocusLocals.LocalPosterFocusListener);
            Boolean focusedValue = (Boolean) focused.getValue();
            focusedValue.getClass();
            // The PosterFocusEffect listener is rebuilt when the focus state holder, the listener from
            // LocalPosterFocusListener, or currentUrl differ. lx3.k keys it on the focused value
            // and the URL together.
            boolean listenerInvalid = composer.f(focused) | composer.f(posterFocusListener) | composer.f(currentUrl);
            Object rememberedListener = composer.L();
            if (listenerInvalid || rememberedListener == empty) {
                String url;
                ew2 focusState;
                rememberedListener = new PosterFocusEffect(posterFocusListener, url = currentUrl, focusState = focused, null, 3);
                currentUrl = url;
                focused = focusState;
                composer.h0(rememberedListener);
            }
            lx3.k(focusedValue, currentUrl, (Function2) rememberedListener, composer);
            Function1 channelFocusHandler = (Function1) composer.j(ChannelPreviewKt.LocalChannelFocusHandler);
            Boolean focusedValueForCard = (Boolean) focused.getValue();
            focusedValueForCard.getClass();
            // The ItemFocusEffect is rebuilt when the focus holder differs, when the onFocused slot
            // reads 8388608, or when the handler or the card differ. It is keyed on the focused
            // value.
            boolean focusInvalid = composer.f(focused) | (dirtyAll & 0x1c00000) == 8388608
                    | composer.f(channelFocusHandler) | composer.h(card);
            Object rememberedFocusEffect = composer.L();
            if (!focusInvalid && rememberedFocusEffect != empty) {
                finalOnFocused = usedOnFocused;
            } else {
                ItemFocusEffect focusEffect = new ItemFocusEffect(finalOnFocused = usedOnFocused, channelFocusHandler, card, focused, null, 1);
                composer.h0(focusEffect);
                rememberedFocusEffect = focusEffect;
            }
            lx3.i((Function2) rememberedFocusEffect, composer, focusedValueForCard);
            // pf.b receives 1.1 while focused and 1.0 otherwise, labelled posterScale. The PosterScaleLayer
            // object below applies the returned state through s22.B.
            ai4 posterScale = pf.b(((Boolean) focused.getValue()).booleanValue() ? 1.1F : 1.0F, null, "posterScale",
                    composer, 3072, 22);
            lq topAlignment = zy3.u;
            fy3 rowPolicy = ey3.a(th.a, topAlignment, composer, 48);
            ai4 focusedState = focused;
            int compositeKeyHash = Long.hashCode(composer.T);
            ua3 localMap = composer.l();
            tr2 base = tr2.b;
            wr2 materialized = rq0.B(composer, base);
            tf0.b.getClass();
            yg0 nodeFactory = sf0.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            ef setMeasurePolicy = sf0.f;
            w03.C(setMeasurePolicy, composer, rowPolicy);
            ef setLocalMap = sf0.e;
            w03.C(setLocalMap, composer, localMap);
            Integer keyHash = compositeKeyHash;
            ef setKeyHash = sf0.g;
            w03.C(setKeyHash, composer, keyHash);
            h9 applyKeyHash = sf0.h;
            w03.B(composer, applyKeyHash);
            ef setModifier = sf0.d;
            w03.C(setModifier, composer, materialized);
            // A null number draws no badge. When a badge is drawn, it is dimmed exactly when the
            // channel is unavailable.
            if (usedNumber == null) {
                composer.W(-270803422);
                composer.p(false);
            } else {
                composer.W(-270803421);
                drawCountBadge(usedNumber.intValue(), !available, null, composer, 0);
                composer.p(false);
            }
            wr2 focusTarget;
            // Without a requester, or when fs.C yields null, the focus target is plain tr2.b.
            if (usedRequester == null || (focusTarget = fs.C(base, usedRequester)) == null) {
                focusTarget = base;
            }
            // fs.q receives the shared interactionSource and onClick, then the padding (10 and 14)
            // and the width are applied. The scaling is added afterwards through s22.B.
            wr2 posterModifier = xb4.h(ba.I(fs.q(focusTarget, interactionSource, null, onClick, 28),
                    posterHorizontalPadding, TvComposables.posterVerticalPadding), width);
            boolean scaleChanged = composer.f(posterScale);
            Object rememberedScale = composer.L();
            if (scaleChanged || rememberedScale == empty) {
                rememberedScale = new PosterScaleLayer(posterScale, 5);
                composer.h0(rememberedScale);
            }
            wr2 scaledModifier = s22.B(posterModifier, (Function1) rememberedScale);
            sc0 columnPolicy = qc0.a(th.b, zy3.v, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            ua3 columnLocalMap = composer.l();
            wr2 columnMaterialized = rq0.B(composer, scaledModifier);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            w03.C(setMeasurePolicy, composer, columnPolicy);
            w03.C(setLocalMap, composer, columnLocalMap);
            // The inner column reuses nodeFactory and the setters captured for the row. q43.t
            // stands in for the two key-hash calls.
            q43.t(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
            w03.C(setModifier, composer, columnMaterialized);
            boolean fallbackChanged = composer.f(imageFallback);
            Object rememberedFailed = composer.L();
            if (fallbackChanged || rememberedFailed == empty) {
                rememberedFailed = new i(1, imageFallback, ki.class, "failed", "failed(Ljava/lang/String;)V", 0, 28);
                composer.h0(rememberedFailed);
            }
            // dirtyAll << 15 & 0x380000 moves bufferProgress from bits 4–6 to drawPosterCard's
            // bits 19–21. dirtyAll << 9 & 0x1c00000 moves showKind from 13–15 to 22–24. The other
            // slots stay 0 and are compared inside drawPosterCard.
            drawPosterCard(currentUrl, (Function1) (ik1) rememberedFailed, isLive, available,
                    (Boolean) focusedState.getValue(), card.type, bufferProgress, showKind, composer,
                    dirtyAll << 15 & 0x380000 | dirtyAll << 9 & 0x1c00000);
            String title = aw4.a(card.title);
            long white = zb0.c;
            // The title is full white when focused and 0.7 otherwise, and aw4.a is applied to
            // card.title before it is shown.
            long titleColor = zb0.b(((Boolean) focusedState.getValue()).booleanValue() ? 1.0F : 0.7F, white);
            long titleSize = ox2.k(14);
            js4.b(title, xb4.b(ba.L(base, 0.0F, 8.0F, 0.0F, 0.0F, 13), 1.0F), titleColor, titleSize, null, null, 0L,
                    null, 0L, 2, false, 1, 0, null, composer, 24624, 24960, 241640);
            if (showSubtitle) {
                composer.W(1699415720);
                // When showSubtitle is set, a null subtitle is printed as an empty string.
                String subtitleText = usedSubtitle == null ? "" : usedSubtitle;
                long subtitleColor = zb0.b(0.55F, white);
                long subtitleSize = ox2.k(11);
                js4.b(subtitleText,
                        xb4.b(xb4.c(ba.L(base, 0.0F, 2.0F, 0.0F, 0.0F, 13), TvComposables.contentPadding), 1.0F),
                        subtitleColor, subtitleSize, null, null, 0L, null, captionTextSize, 2, false, 1, 0, null,
                        composer, 25008, 25008, 239592);
                composer.p(false);
            } else {
                composer.W(1699894732);
                composer.p(false);
            }
            composer.p(true);
            composer.p(true);
        } else {
            // When skipped, the caller's subtitle and onFocused go to the restart scope.
            // usedNumber and usedRequester still hold the caller's values at that point.
            composer.R();
            usedSubtitle = subtitle;
            finalOnFocused = usedOnFocused;
        }
        bs3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new ChannelItemRestart(card, bufferProgress, onClick, fallbackUrl, showKind, usedNumber, usedRequester,
                    finalOnFocused, usedSubtitle, showSubtitle, width, changed, changed1, defaults);
        }
    }

    /**
     * Entry point for one catalogue section. It reads TvSettings through the scope from s82.a and
     * routes to drawMergedSection or drawFavouritesSection. The modifier argument is never passed
     * on: its slot is always filled, and after drawing the restart scope receives tr2.b.
     */
    public static final void drawTvSection(StreamType streamType, Function2 onChannelClick, Function1 onChannelFocus,
            wr2 modifier, boolean favourites, sk1 composer, int changed, int defaults) {
        onChannelClick.getClass();
        onChannelFocus.getClass();
        composer.Y(190003073);
        // streamType's slot is not computed here, so the callees only get whatever the caller put
        // in bits 1–3 and compare it themselves when that is zero.
        int dirty = (composer.h(onChannelClick) ? 32 : 16) | changed | (composer.h(onChannelFocus) ? 256 : 128);
        int dirtyAll = dirty | 0xc00;
        int favouritesDefault = defaults & 0x10;
        // A defaulted favourites sets both the modifier and favourites slots (0x6c00) and becomes
        // false below.
        if (favouritesDefault != 0) {
            dirtyAll = dirty | 0x6c00;
        } else if ((changed & 0x6000) == 0) {
            dirtyAll |= composer.g(favourites) ? 16384 : 8192;
        }
        if (composer.O(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            if (favouritesDefault != 0) {
                favourites = false;
            }
            u04 koinScope = s82.a(composer);
            // The TvSettings instance is fetched once and fetched again only when f reports a
            // different scope.
            boolean scopeChanged = composer.f(null) | composer.f(koinScope);
            Object rememberedSettings = composer.L();
            if (scopeChanged || rememberedSettings == ag0.a) {
                rememberedSettings = koinScope.d(Reflection.getOrCreateKotlinClass(TvSettings.class), null);
                composer.h0(rememberedSettings);
            }
            // The merged catalogue replaces per-kind sections, but never the favourites.
            if ((Boolean) x3.q(((TvSettings) rememberedSettings).mergedCatalogue, Boolean.FALSE, composer, 48)
                    .getValue() && !favourites) {
                composer.W(-384176366);
                // 0x7e keeps the streamType and onChannelClick slots, and 0x180 fills
                // drawMergedSection's modifier slot.
                drawMergedSection(streamType, onChannelClick, composer, dirtyAll & 0x7e | 0x180);
                composer.p(false);
            } else {
                composer.W(-384088016);
                // 0xfffe clears bit 0 and keeps bits 1–15. Those five slots already match
                // drawFavouritesSection's order: streamType, onChannelClick, onChannelFocus,
                // modifier, favourites.
                drawFavouritesSection(streamType, onChannelClick, onChannelFocus, favourites, composer,
                        dirtyAll & 0xfffe);
                composer.p(false);
            }
            // After drawing, modifier is replaced with tr2.b before it goes to the restart scope.
            modifier = tr2.b;
        } else {
            composer.R();
        }
        bs3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new TvSectionRestart(streamType, onChannelClick, onChannelFocus, modifier, favourites, changed,
                    defaults);
        }
    }

    /**
     * The home's search: a text field (focused when the search opens) whose words find the matching titles through the
     * SearchViewModel (key "tv-search"), shown under it as one row per kind with the catalogue's
     * items; a click hands the title and its row to onChannelClick, MENU on an item toggles it as a
     * favourite. Words that find nothing show tv_search_none.
     */
    public static final void drawSearchSection(Function2 onChannelClick, sk1 composer, int changed) {
        UiComposer c = (UiComposer) composer;
        c.W(-1305442081);
        ViewModelStoreOwner owner = qi2.a(composer);
        SearchViewModel model = (SearchViewModel) wx4.s0(Reflection.getOrCreateKotlinClass(SearchViewModel.class), ((ne0) owner).c(), "tv-search",
                lm2.r(owner), s82.a(composer), null);
        SearchResults results = (SearchResults) x3.s(model.results, composer).getValue();
        ew2 text = AddSourceForm.remember(c, model.words.getValue());
        String words = (String) text.getValue();
        lx3.i((Function2) (scope, continuation) -> {
            model.words.setValue(words);
            return Unit.INSTANCE;
        }, composer, words);
        ig1 focus = q43.e(composer);
        lx3.i((Function2) (scope, continuation) -> {
            ig1.a(focus);
            return Unit.INSTANCE;
        }, composer, Unit.INSTANCE);
        AddSourceForm.open(c, ColumnPolicies.create(new SpacedArrangement(12f, null), Alignments.START, c, 6), xb4.c);
        AddSourceForm.field(c, ly2.F(R.string.tv_home_search, composer), text, false, focus);
        StreamType[] kinds = {StreamType.LIVE, StreamType.VOD, StreamType.SERIES};
        List[] found = {results.getLive(), results.getVod(), results.getSeries()};
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < kinds.length; i++) {
            if (!found[i].isEmpty()) {
                rows.add(i);
            }
        }
        if (rows.isEmpty() && !words.isBlank()) {
            c.W(-1305442082);
            js4.b(ly2.F(R.string.tv_search_none, composer), null, zb0.b(0.6F, zb0.c), 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, ((Typography) composer.j(LocalTypography.a)).bodyMedium, composer, 384, 0, 131066);
            c.p(false);
        } else {
            c.W(-1305442083);
            Function1 onFavourite = card -> {
                model.toggleFavourite(((ChannelCard) card).channel);
                return Unit.INSTANCE;
            };
            LazyColumns.column(xb4.c, qd2.a(composer), listScope -> {
                ((dd2) listScope).R(rows.size(), null, null, (kotlin.jvm.functions.Function4) (item, index, rc, ch) -> {
                    int kind = rows.get((Integer) index);
                    List<SectionItem> items = new ArrayList<>();
                    List<Channel> rowChannels = new ArrayList<>();
                    for (Object entry : found[kind]) {
                        Channel channel = ((SearchItem) entry).getChannel();
                        items.add(new SectionItem(new ChannelCard(channel)));
                        rowChannels.add(channel);
                    }
                    drawChannelContent(ly2.F(lm2.x(kinds[kind]), (sk1) rc), items, Collections.emptyMap(),
                            Collections.emptyMap(), card -> onChannelClick.invoke(((ChannelCard) card).channel, rowChannels),
                            onFavourite, false, PosterStyle.POSTER, null, q43.e((sk1) rc), card -> Unit.INSTANCE, maxPosterWidth,
                            tr2.b, (sk1) rc, 0);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }, composer);
            c.p(false);
        }
        c.p(true);
        c.p(false);
    }

    /**
     * Turns an available width into a poster width. It subtracts 118 of fixed space
     * (posterVerticalPadding twice, the 48 label column, bottomInset 26 and labelSpacing 16),
     * multiplies by 0.6666667, and hands the result to ye5.A with minPosterWidth and
     * maxPosterWidth. Example: 300 gives (300 - 118) × 0.6666667 ≈ 121.3, which lies between 100
     * and 150.
     */
    public static final float clampPosterWidth(float width) {
        // 8 + 24 + 16 = 48.
        float labelColumn = smallSpacing + largeSpacing + edgePadding;
        float posterWidth = (width - (posterVerticalPadding * 2.0F + labelColumn + bottomInset + labelSpacing))
                * 0.6666667F;
        // All three values are wrapped in Dp for ye5.A, and the result is read back through its j
        // field.
        return ((Dp) ye5.A(new Dp(posterWidth), new Dp(minPosterWidth), new Dp(maxPosterWidth))).j;
    }
}
