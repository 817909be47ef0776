/*
 * Draws the text, image and chip sections of a detail screen. Every function uses the same
 * protocol. It first calls composer.Y with its own key, then builds a dirty value from changed
 * with one 3-bit slot per parameter. The body runs only when composer.O returns true, and
 * composer.R() is called otherwise. At the end it registers a restart object holding the original
 * arguments on the scope from composer.r(). ActionChip tracks focus from an interaction source and
 * passes its content, with the relevant dirty slots shifted, to IconLabel.
 */
package unnamed;

import dev.zalvolio.tv.R;

import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class DetailSections {
    /**
     * Built by ox2.o from -0.02f and 8589934592L; nothing in this file reads it.
     */
    public static final long DEFAULT_SPACING = ox2.o(-0.02f, 8589934592L);
    public static final int DEFAULT_INDEX = 0;

    /**
     * Builds one line from rating, year, string2, string3, certification and the genres, in that order,
     * then joins the non-empty parts with "  ·  ".
     */
    public static final void MetaLine(Double d, String certification, List genres, Integer year, String string2, String string3, sk1 composer, int changed, int defaults) {
        // Slot n of dirty uses the bits at 2 << 3n and 4 << 3n; 4 when composer.f reports a
        // change, 2 otherwise.
        int dirty;
        composer.Y(-1683710276);
        // Slots start at bits 1, 4, 7 and 10, so d takes 4/2, certification 32/16, genres 256/128 and
        // year 2048/1024.
        dirty = changed | (composer.f(d) ? 4 : 2) | (composer.f(certification) ? 32 : 16) | (composer.f(genres) ? 256 : 128) | (composer.f(year) ? 2048 : 1024);
        // A defaulted string2 gets both bits of its slot and is not compared; it is set to null
        // once the body runs.
        if ((defaults & 16) != 0) { dirty |= 24576; }
        else { dirty |= composer.f(string2) ? 16384 : 8192; }
        if ((defaults & 32) != 0) { dirty |= 196608; }
        else { dirty |= composer.f(string3) ? 131072 : 65536; }
        // The mask keeps bit 0 and the "unchanged" bit of all six slots. Example: with no change,
        // 2|16|128|1024|8192|65536 = 74898, so the second argument is false.
        if (composer.O(dirty & 1, (dirty & 74899) != 74898)) {
            if ((defaults & 16) != 0) { string2 = null; }
            if ((defaults & 32) != 0) { string3 = null; }
            kg2 parts = t22.G();
            // Uses String.format with the default locale, so the decimal separator follows it.
            // Example: 8.0 gives "★ 8.0".
            if (d != null) { double rating = d;
                parts.add(String.format("★ %.1f", Arrays.copyOf(new Object[]{rating}, 1))); }
            if (year != null) { int value = year;
                parts.add(String.valueOf(value)); }
            if (string2 != null) {
                // A string for which qj4.Y returns true adds no part, the same as null.
                String str = !qj4.Y(string2) ? string2 : null;
                if (str != null) { parts.add(str); }
            }
            if (string3 != null) {
                String str2 = !qj4.Y(string3) ? string3 : null;
                if (str2 != null) { parts.add(str2); }
            }
            if (certification != null) {
                String str3 = !qj4.Y(certification) ? certification : null;
                if (str3 != null) { parts.add(str3); }
            }
            // An empty genre list adds no part at all, not an empty entry.
            List list2 = !genres.isEmpty() ? genres : null;
            if (list2 != null) { parts.add(rb0.Q0(list2, ", ", null, null, null, 62)); }
            kg2 builtParts = t22.v(parts);
            // This early return registers the restart object with final argument 1 and skips the
            // one at the end, so each path registers exactly one.
            if (builtParts.isEmpty()) {
                // Nothing to show: only register the restart scope.
                bs3 scope = composer.r();
                if (scope == null) { return; }
                MetaLineRestartLambda restart = new MetaLineRestartLambda(d, certification, genres, year, string2, string3, changed, defaults, 1);
                scope.d = restart;
                return;
            }
            // Example: rating 8.0, year 2020 and genres [Drama, Crime] give "★ 8.0  ·  2020  ·
            // Drama, Crime".
            String text = rb0.Q0(builtParts, "  ·  ", null, null, null, 62);
            long color = zb0.b(0.7f, zb0.c);
            long fontSize = ox2.k(15);
            int maxLines = 2;
            js4.b(text, ba.L(tr2.b, 0.0f, 8.0f, 0.0f, 0.0f, 13), color, fontSize, null, null, 0L, null, 0L, 2, false, maxLines, 0, null, composer, 25008, 24960, 241640);
        } else { composer.R(); }
        bs3 scope2 = composer.r();
        if (scope2 == null) { return; }
        MetaLineRestartLambda restart2 = new MetaLineRestartLambda(d, certification, genres, year, string2, string3, changed, defaults, 0);
        scope2.d = restart2;
    }

    public static final void Subtitle(String string, sk1 composer, int changed) {
        int dirty;
        composer.Y(-2129079892);
        // Only string's slot is used; mask 3 keeps bit 0 and its "unchanged" bit 2.
        dirty = changed | (composer.f(string) ? 4 : 2);
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            FillElement boxModifier = xb4.c;
            xm2 measurePolicy = ls.c(zy3.o, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            ua3 locals = composer.l();
            wr2 materialized = rq0.B(composer, boxModifier);
            yg0 factory = sf0.b;
            composer.a0();
            if (composer.S) { composer.k(factory); }
            else composer.k0();
            w03.C(sf0.f, composer, measurePolicy);
            w03.C(sf0.e, composer, locals);
            w03.C(sf0.g, composer, Integer.valueOf(compositeKeyHash));
            w03.B(composer, sf0.h);
            w03.C(sf0.d, composer, materialized);
            // (dirty & 14) passes string's slot through as slot 0 of js4.b.
            js4.b(string, null, zb0.b(0.65f, zb0.c), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.j(LocalTypography.a)).bodyMedium, composer, (dirty & 14) | 384, 0, 131066);
            composer.p(true);
        } else { composer.R(); }
        bs3 scope = composer.r();
        if (scope == null) { return; }
        DetailTextLambda restart = new DetailTextLambda(changed, 0, string);
        scope.d = restart;
    }

    public static final void Overview(String text, boolean loading, String value, String label, List items, sk1 composer, int changed) {
        int dirty;
        composer.Y(-558234576);
        // Parameter order text, loading, value, label, items gives slots 0 to 4; 9363 is their
        // "unchanged" bits plus bit 0.
        dirty = changed | (composer.f(text) ? 4 : 2);
        // loading is checked only when the caller left its slot (48) empty.
        if ((changed & 48) == 0) { dirty |= composer.g(loading) ? 32 : 16; }
        dirty |= (composer.f(value) ? 256 : 128) | (composer.f(label) ? 2048 : 1024) | (composer.f(items) ? 16384 : 8192);
        if (composer.O(dirty & 1, (dirty & 9363) != 9362)) {
            tr2 modifier = tr2.b;
            // Placeholder while the text is still loading.
            if (loading && (text == null || qj4.Y(text))) { composer.W(-252645949);
                long color = zb0.b(0.5f, zb0.c);
                long fontSize = ox2.k(16);
                js4.b("…", ba.L(modifier, 0.0f, 14.0f, 0.0f, 0.0f, 13), color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 25014, 0, 262120);
                composer.p(false);
            } else if (text == null || qj4.Y(text)) { composer.W(-251997646);
                composer.p(false);
            } else { composer.W(407499239);
                // The text's dirty slot is passed on as slot 0.
                hi0.a(text, s22.I(462038421, new DetailTextLambda(text, 3), composer), composer, (dirty & 14) | 48);
                composer.p(false);
            }
            // Both strings must be non-blank, e.g. label "Label" and value "value" give
            // "Label: value".
            if (value == null || qj4.Y(value) || label == null || qj4.Y(label)) { composer.W(-251721870);
                composer.p(false);
            } else { composer.W(-251915217);
                String labelled = new StringBuilder(label).append(": ").append(value).toString();
                long color2 = zb0.b(0.6f, zb0.c);
                long fontSize2 = ox2.k(14);
                js4.b(labelled, ba.L(modifier, 0.0f, 10.0f, 0.0f, 0.0f, 13), color2, fontSize2, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 25008, 0, 262120);
                composer.p(false);
            }
            // An empty list draws nothing; a non-empty one is joined with ", " and drawn with the
            // same line limit of 2 that MetaLine uses.
            if (items.isEmpty()) { composer.W(-251413358);
                composer.p(false);
            } else { composer.W(-251674936);
                String joined = rb0.Q0(items, ", ", null, null, null, 62);
                long color3 = zb0.b(0.6f, zb0.c);
                long fontSize3 = ox2.k(14);
                js4.b(joined, ba.L(modifier, 0.0f, 4.0f, 0.0f, 0.0f, 13), color3, fontSize3, null, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 25008, 24960, 241640);
                composer.p(false);
            }
        } else { composer.R(); }
        bs3 scope = composer.r();
        if (scope == null) { return; }
        OverviewRestart restart = new OverviewRestart(text, loading, value, label, items, changed);
        scope.d = restart;
    }

    public static final void Description(String string, sk1 composer, int changed) {
        int dirty;
        composer.Y(-1441986435);
        dirty = changed | (composer.f(string) ? 4 : 2);
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            // The restart object keeps the raw string, so a rerun formats it again through aw4.a.
            String formatted = aw4.a(string);
            hi0.a(formatted, s22.I(393640001, new DetailTextLambda(formatted, 1), composer), composer, 48);
        } else { composer.R(); }
        bs3 scope = composer.r();
        if (scope == null) { return; }
        DetailTextLambda restart = new DetailTextLambda(changed, 2, string);
        scope.d = restart;
    }

    /**
     * Lists versions as a row of chips under a heading. A chip is marked selected when version.row.channelId
     * equals selectedId.
     */
    public static final void VersionList(List list, long selectedId, Function1 onSelect, sk1 composer, int changed) {
        int dirty;
        composer.Y(325863964);
        dirty = changed | (composer.f(list) ? 4 : 2) | (composer.e(selectedId) ? 32 : 16) | (composer.h(onSelect) ? 256 : 128);
        // 147 is bit 0 plus the "unchanged" bits of list, selectedId and onSelect (2, 16, 128).
        if (composer.O(dirty & 1, (dirty & 147) != 146)) {
            // A single version needs no picker.
            if (list.size() < 2) {
                bs3 scope = composer.r();
                if (scope == null) { return; }
                VersionListRestart restart = new VersionListRestart(list, selectedId, onSelect, changed, 0);
                scope.d = restart;
                return;
            }
            tr2 modifier = tr2.b;
            wr2 columnModifier = ba.L(modifier, 0.0f, 14.0f, 0.0f, 0.0f, 13);
            sc0 columnPolicy = qc0.a(th.b, zy3.v, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.T);
            ua3 locals = composer.l();
            wr2 materialized = rq0.B(composer, columnModifier);
            yg0 factory = sf0.b;
            composer.a0();
            if (composer.S) { composer.k(factory); }
            else composer.k0();
            ef setPolicy = sf0.f;
            w03.C(setPolicy, composer, columnPolicy);
            ef setLocals = sf0.e;
            w03.C(setLocals, composer, locals);
            ef setKeyHash = sf0.g;
            w03.C(setKeyHash, composer, Integer.valueOf(compositeKeyHash));
            h9 keyHashUpdater = sf0.h;
            w03.B(composer, keyHashUpdater);
            ef setModifier = sf0.d;
            w03.C(setModifier, composer, materialized);
            // Heading from the tv_detail_versions string resource, above a row of chips spaced 8
            // apart.
            js4.b(ly2.F(R.string.tv_detail_versions, composer), null, zb0.b(0.55f, zb0.c), ox2.k(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            qh arrangement = new qh(8.0f, new g21(11));
            wr2 rowModifier = hi0.v(rr5.d0(ba.L(modifier, 0.0f, 6.0f, 0.0f, 0.0f, 13), rr5.b0(composer), false));
            fy3 rowPolicy = ey3.a(arrangement, zy3.t, composer, 6);
            int compositeKeyHash2 = Long.hashCode(composer.T);
            ua3 locals2 = composer.l();
            wr2 materialized2 = rq0.B(composer, rowModifier);
            composer.a0();
            if (composer.S) { composer.k(factory); }
            else composer.k0();
            w03.C(setPolicy, composer, rowPolicy);
            w03.C(setLocals, composer, locals2);
            q43.t(compositeKeyHash2, composer, setKeyHash, composer, keyHashUpdater);
            w03.C(setModifier, composer, materialized2);
            composer.W(2054660557);
            for (VersionChip version : (List<VersionChip>) list) {
                String name = version.label;
                boolean selected = version.row.channelId == selectedId;
                // The click lambda is rebuilt when onSelect's slot holds 256, when
                // composer.h(version) is true, or when composer.L() returned ag0.a. Otherwise the
                // stored lambda is reused.
                boolean invalid = (dirty & 896) == 256 | composer.h(version);
                Object onClick = composer.L();
                if (invalid || onClick == ag0.a) {
                    onClick = new VersionChipClick(5, onSelect, version);
                    composer.h0(onClick);
                }
                nr2.c(name, selected, (Function0) onClick, null, 0.0f, 0.0f, composer, 0, 56);
            }
            // p(false) closes the group opened by composer.W(2054660557); the two p(true) calls
            // then close the row and the column, in that order.
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else { composer.R(); }
        bs3 scope2 = composer.r();
        if (scope2 == null) { return; }
        VersionListRestart restart2 = new VersionListRestart(list, selectedId, onSelect, changed, 1);
        scope2.d = restart2;
    }

    public static final void TitleRow(List list, wr2 modifier, Object obj, sk1 composer, int changed) {
        wr2 usedModifier;
        composer.Y(113471371);
        // Modifier's slot is always given 48 and never compared; the body uses tr2.b instead.
        int dirty = changed | (composer.f(list) ? 4 : 2) | 48 | (composer.h(obj) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 147) != 146)) {
            // kr2.w resolves an image from list and obj; its b() gives the URL, which may be null.
            ki image = kr2.w(list, obj, composer, 0);
            String url = image.b();
            tr2 base = tr2.b;
            wr2 shaped = rr5.E(lx3.z(xb4.h(base, 160.0f), 0.6666667f), xx3.a(10.0f));
            long baseColor = zb0.c;
            wr2 boxModifier = wx4.R(shaped, zb0.b(0.06f, baseColor), lx3.n);
            xm2 measurePolicy = ls.c(zy3.o, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            ua3 locals = composer.l();
            wr2 materialized = rq0.B(composer, boxModifier);
            yg0 factory = sf0.b;
            composer.a0();
            if (composer.S) { composer.k(factory); }
            else composer.k0();
            w03.C(sf0.f, composer, measurePolicy);
            w03.C(sf0.e, composer, locals);
            w03.C(sf0.g, composer, Integer.valueOf(compositeKeyHash));
            w03.B(composer, sf0.h);
            w03.C(sf0.d, composer, materialized);
            // Without an image URL a placeholder icon is shown.
            if (url == null) { composer.W(1715381157);
                ux1 placeholder = ye5.K();
                long iconColor = zb0.b(0.3f, baseColor);
                kw1.a(placeholder, null, xb4.f(base, 48.0f), iconColor, composer, 3504);
                composer.p(false);
            } else { composer.W(1715626522);
                FillElement imageModifier = xb4.c;
                // The error handler is rebuilt only when image or url changes, or when nothing is
                // stored yet.
                boolean invalid = composer.f(image) | composer.f(url);
                Object onError = composer.L();
                if (invalid || onError == ag0.a) {
                    onError = new DetailPosterError(24, image, url);
                    composer.h0(onError);
                }
                nr2.b(url, imageModifier, null, null, (Function1) onError, ContentScale.Crop, composer, 432, 48, 62968);
                composer.p(false);
            }
            composer.p(true);
            // After a run, the restart object gets tr2.b as modifier; after a skip it keeps the
            // one passed in.
            usedModifier = base;
        } else { composer.R();
            usedModifier = modifier; }
        bs3 scope = composer.r();
        if (scope == null) { return; }
        TitleRowRestart restart = new TitleRowRestart(list, usedModifier, obj, changed, 5);
        scope.d = restart;
    }

    /**
     * A focusable chip with an optional icon, label and description, brighter while highlighted.
     */
    public static final void ActionChip(Function0 onClick, wr2 modifier, String label, ux1 icon, String description, boolean highlighted, Function0 onFocused, sk1 composer, int changed, int defaults) {
        int dirty;
        // Throws NullPointerException at once if onClick is null.
        onClick.getClass();
        composer.Y(-1167576987);
        // Slot bits already set in changed are kept, and that parameter is then not compared; the
        // other parameters follow the same rule.
        if ((changed & 6) == 0) { dirty = changed | (composer.h(onClick) ? 4 : 2); }
        else dirty = changed;
        // Defaults bits 2, 4, 8, 16, 32 and 64 stand for modifier, label, icon, description, highlighted and
        // onFocused. Their values become tr2.b, null, null, null, false and null below.
        if ((defaults & 2) != 0) { dirty |= 48; }
        else if ((changed & 48) == 0) { dirty |= composer.f(modifier) ? 32 : 16; }
        if ((defaults & 4) != 0) { dirty |= 384; }
        else if ((changed & 384) == 0) { dirty |= composer.f(label) ? 256 : 128; }
        if ((defaults & 8) != 0) { dirty |= 3072; }
        else if ((changed & 3072) == 0) { dirty |= composer.f(icon) ? 2048 : 1024; }
        if ((defaults & 16) != 0) { dirty |= 24576; }
        else if ((changed & 24576) == 0) { dirty |= composer.f(description) ? 16384 : 8192; }
        if ((defaults & 32) != 0) { dirty |= 196608; }
        else if ((changed & 196608) == 0) { dirty |= composer.g(highlighted) ? 131072 : 65536; }
        if ((defaults & 64) != 0) { dirty |= 1572864; }
        else if ((changed & 1572864) == 0) { dirty |= composer.h(onFocused) ? 1048576 : 524288; }
        // 599187 covers bit 0 and the "unchanged" bit of all seven slots,
        // 2+16+128+1024+8192+65536+524288 = 599186.
        if (composer.O(dirty & 1, (dirty & 599187) != 599186)) {
            if ((defaults & 2) != 0) { modifier = tr2.b; }
            if ((defaults & 4) != 0) { label = null; }
            if ((defaults & 8) != 0) { icon = null; }
            if ((defaults & 16) != 0) { description = null; }
            if ((defaults & 32) != 0) { highlighted = false; }
            if ((defaults & 64) != 0) { onFocused = null; }
            Object remembered = composer.L();
            zf0 empty = ag0.a;
            // composer.L() returns ag0.a the first time, and q43.g supplies the interaction source
            // then.
            if (remembered == empty) {
                remembered = q43.g(composer);
            }
            dv2 interactionSource = (dv2) remembered;
            ew2 focusedState = ce4.v(interactionSource, composer, 6);
            boolean focused = ((Boolean) focusedState.getValue()).booleanValue();
            // 3670016 masks onFocused's slot; 1048576 there marks it as changed, which forces a
            // new effect.
            boolean invalid = (dirty & 3670016) == 1048576 | composer.f(focusedState);
            Object effect = composer.L();
            if (invalid || effect == empty) {
                ChipFocusEffect focusEffect = new ChipFocusEffect(onFocused, focusedState, null, 0);
                composer.h0(focusEffect);
                effect = focusEffect;
            }
            // Runs the effect again whenever the focus state changes.
            lx3.i((Function2) effect, composer, Boolean.valueOf(focused));
            boolean focusedNow = ((Boolean) focusedState.getValue()).booleanValue();
            long baseColor = zb0.c;
            // Example: focused gives zb0.c at full strength; if not focused, highlighted gives
            // alpha 0.22 and plain gives 0.1.
            long background = focusedNow ? baseColor : highlighted ? zb0.b(0.22f, baseColor) : zb0.b(0.1f, baseColor);
            long borderColor = ((Boolean) focusedState.getValue()).booleanValue() ? baseColor : zb0.f;
            // A 2.0 border in zb0.c appears only while focused; otherwise the width is 0 and the
            // colour is zb0.f.
            wr2 bordered = ce4.q(wx4.R(modifier, background, xx3.a(10.0f)), ((Boolean) focusedState.getValue()).booleanValue() ? 2.0f : 0.0f, borderColor, xx3.a(10.0f));
            // i45.a gets the flag highlighted && !focused. The padding passed to ba.I is 18 with a
            // label and 14 without, with 9 as the second value.
            wr2 chipModifier = ba.I(i45.a(fs.q(bordered, interactionSource, null, onClick, 28), highlighted && !((Boolean) focusedState.getValue()).booleanValue(), 10.0f, 0.34f, 12), label != null ? 18.0f : 14.0f, 9.0f);
            xm2 measurePolicy = ls.c(zy3.o, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            ua3 locals = composer.l();
            wr2 materialized = rq0.B(composer, chipModifier);
            yg0 factory = sf0.b;
            composer.a0();
            if (composer.S) { composer.k(factory); }
            else composer.k0();
            w03.C(sf0.f, composer, measurePolicy);
            w03.C(sf0.e, composer, locals);
            w03.C(sf0.g, composer, Integer.valueOf(compositeKeyHash));
            w03.B(composer, sf0.h);
            w03.C(sf0.d, composer, materialized);
            // Moves the flags of icon, label, description and highlight to IconLabel's parameter slots.
            IconLabel(icon, label, description, ((Boolean) focusedState.getValue()).booleanValue(), highlighted, composer, (dirty >> 9 & 14) | (dirty >> 3 & 112) | (dirty >> 6 & 896) | (dirty >> 3 & 57344));
            composer.p(true);
        } else { composer.R(); }
        bs3 scope = composer.r();
        if (scope == null) { return; }
        ActionChipRestart restart = new ActionChipRestart(onClick, modifier, label, icon, description, highlighted, onFocused, changed, defaults);
        scope.d = restart;
    }

    /**
     * focused switches icon and text to zb0.b. The text uses FontWeight.SemiBold when focused or highlighted and is limited
     * to one line.
     */
    public static final void IconLabel(ux1 icon, String label, String description, boolean focused, boolean highlighted, sk1 composer, int changed) {
        int dirty;
        composer.Y(767662439);
        // Each parameter is compared only when its slot in changed is empty; ActionChip fills
        // every slot except slot 3 (focused).
        if ((changed & 6) == 0) { dirty = changed | (composer.f(icon) ? 4 : 2); }
        else dirty = changed;
        if ((changed & 48) == 0) { dirty |= composer.f(label) ? 32 : 16; }
        if ((changed & 384) == 0) { dirty |= composer.f(description) ? 256 : 128; }
        if ((changed & 3072) == 0) { dirty |= composer.g(focused) ? 2048 : 1024; }
        if ((changed & 24576) == 0) { dirty |= composer.g(highlighted) ? 16384 : 8192; }
        if (composer.O(dirty & 1, (dirty & 9363) != 9362)) {
            lq alignment = zy3.u;
            // Icon and label sit in a row spaced 8 apart.
            fy3 rowPolicy = ey3.a(new qh(8.0f, new g21(11)), alignment, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.T);
            ua3 locals = composer.l();
            tr2 base = tr2.b;
            wr2 materialized = rq0.B(composer, base);
            yg0 factory = sf0.b;
            composer.a0();
            if (composer.S) { composer.k(factory); }
            else composer.k0();
            w03.C(sf0.f, composer, rowPolicy);
            w03.C(sf0.e, composer, locals);
            w03.C(sf0.g, composer, Integer.valueOf(compositeKeyHash));
            w03.B(composer, sf0.h);
            w03.C(sf0.d, composer, materialized);
            // Without an icon the group opens and closes empty and only the label is drawn.
            if (icon == null) { composer.W(-807286401);
                composer.p(false); }
            else { composer.W(-807516390);
                // Same colour choice as the text: zb0.b while focused, zb0.c otherwise.
                long iconColor = focused ? zb0.b : zb0.c;
                // description goes with the icon, and its flags move from slot 2 to slot 1 (>> 3 & 112).
                kw1.a(icon, description, xb4.f(base, 20.0f), iconColor, composer, (dirty & 14) | 384 | (dirty >> 3 & 112));
                composer.p(false); }
            if (label == null) { composer.W(-806366817);
                composer.p(false); }
            else { composer.W(-807216651);
                long textColor = focused ? zb0.b : zb0.c;
                long fontSize = ox2.k(15);
                // (dirty >> 3 & 14) moves label's slot 1 down to slot 0 of js4.b.
                js4.b(label, null, textColor, fontSize, (highlighted || focused) ? FontWeight.SemiBold : FontWeight.Normal, null, 0L, null, 0L, 2, false, 1, 0, null, composer, (dirty >> 3 & 14) | 24576, 24960, 241578);
                composer.p(false); }
            composer.p(true);
        } else { composer.R(); }
        bs3 scope = composer.r();
        if (scope == null) { return; }
        IconLabelRestart restart = new IconLabelRestart(icon, label, description, focused, highlighted, changed);
        scope.d = restart;
    }
}
