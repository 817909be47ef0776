/*
 * Draws a channel's guide panel through calls on sk1. ChannelRow collects a programmes Flow and
 * builds a TimelineState of fractional segments over a window around the current time. It then
 * picks a segment to scroll to and emits a box holding a column with ChannelHeader and either a
 * programme row or a none text. ChannelHeader shows the channel name, an optional on-now badge,
 * and a programme's title, time range and description. Each of the four functions follows the same
 * order: composer.Y, a dirty bitmask, then composer.O choosing between the body and composer.R(),
 * and finally composer.r() to attach a lambda holding the same arguments.
 */
package unnamed;

import dev.zalvolio.tv.R;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public abstract class TvGuideComponents {
    /**
     * Passed to xb4.c for the programme row in ChannelRow.
     */
    public static final float CHANNEL_COLUMN_WIDTH = 96.0f;
    /**
     * Width per hour of window: ChannelRow multiplies the window length in hours by this, so the
     * 13-hour window gives 2600.
     */
    public static final float MIN_PROGRAM_WIDTH = 200.0f;
    public static final DateTimeFormatter TIME_FORMATTER;
    /**
     * Used as horizontal padding by ChannelHeader (ba.J) and by ChannelRow (ba.e and the none
     * text).
     */
    public static final float TIMELINE_HEIGHT = 28.0f;
    /**
     * Inset passed to ba.H around the ChannelRow panel.
     */
    public static final float TIMELINE_PADDING = 24.0f;

    static {
        // HH:mm prints 24-hour, zero-padded times such as 09:05 or 21:30; epoch milliseconds are
        // converted to the stored zone before formatting with it.
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("HH:mm");
        ofPattern.getClass();
        TIME_FORMATTER = ofPattern;
    }

    /**
     * Draws an empty cell of the given width; width is its only argument checked for the dirty
     * mask.
     */
    public static final void PlaceholderCell(float width, sk1 composer, int changed) {
        composer.Y(1523574219);
        // Bit 4 when composer.c(width) is true, otherwise bit 2, OR-ed with the caller's changed
        // flags.
        int dirty = (composer.c(width) ? 4 : 2) | changed;
        // composer.O gets bit 1 and whether dirty & 3 differs from 2; for dirty 2 that test is
        // false, and composer.R() may run instead of the body.
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            ls.a(wx4.R(xb4.h(tr2.b, width).c(xb4.b), zb0.b(0.03F, zb0.c), xx3.a(8.0F)), composer, 0);
        } else {
            composer.R();
        }
        // When composer.r() returns a scope, its d field gets a lambda holding width and the
        // caller's original changed flags, not dirty.
        bs3 scope = composer.r();
        if (scope != null) {
            scope.d = new PlaceholderCellLambda(width, changed);
        }
    }

    /**
     * Draws one programme cell showing start time and title, with background, border and title
     * styled by focus and selection. onFocused and the focus state are handed to a stored
     * FocusEffectLambda.
     */
    public static final void ProgrammeCell(Programme programme, boolean selected, float width, Function0 onFocused, wr2 modifier, sk1 composer, int changed) {
        composer.Y(-1058966818);
        // Bit pairs are programme 4/2, selected 32/16, width 256/128, onFocused 2048/1024 and
        // modifier 16384/8192; the higher bit is chosen when its composer check returns true.
        int dirty = changed | (composer.h(programme) ? 4 : 2) | (composer.g(selected) ? 32 : 16) | (composer.c(width) ? 256 : 128)
                | (composer.h(onFocused) ? 2048 : 1024) | (composer.f(modifier) ? 16384 : 8192);
        // 0x2493 keeps bit 1 and the low bit of every pair. It equals 9362 (2+16+128+1024+8192)
        // only when all five pairs took their low bit and bit 1 is clear.
        if (composer.O(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object remembered = composer.L();
            zf0 empty = ag0.a;
            // q43.g builds the interaction source only when composer.L() returns the ag0.a marker;
            // otherwise the stored one is reused.
            dv2 interactionSource = (dv2) (remembered == empty ? q43.g(composer) : remembered);
            ew2 focused = ce4.v(interactionSource, composer, 6);
            Boolean focusedValue = (Boolean) focused.getValue();
            focusedValue.getClass();
            // (dirty & 0x1c00) == 2048 means onFocused took its high bit with neither 1024 nor
            // 4096 set. That, or composer.f(focused), forces FocusEffectLambda to be rebuilt.
            boolean focusChanged = (dirty & 0x1c00) == 2048 | composer.f(focused);
            Object focusEffect = composer.L();
            if (focusChanged || focusEffect == empty) {
                focusEffect = new FocusEffectLambda(onFocused, focused, null, 1);
                composer.h0(focusEffect);
            }
            // The effect goes to lx3.i together with the current focus Boolean.
            lx3.i((Function2) focusEffect, composer, focusedValue);
            Object zoneRemembered = composer.L();
            // ZoneId.systemDefault() is read only when nothing is stored and is then kept through
            // composer.h0; later calls reuse that zone.
            if (zoneRemembered == empty) {
                zoneRemembered = ZoneId.systemDefault();
                composer.h0(zoneRemembered);
            }
            ZoneId zoneId = (ZoneId) zoneRemembered;
            wr2 sized = xb4.h(modifier, width).c(xb4.b);
            long white;
            long background;
            ai4 focusState;
            // The first argument to zb0.b is 0.2 when focused, 0.1 when only selected, and 0.05
            // otherwise; focus wins over selection.
            if ((Boolean) focused.getValue()) {
                focusState = focused;
                white = zb0.c;
                background = zb0.b(0.2F, white);
            } else {
                focusState = focused;
                if (selected) {
                    white = zb0.c;
                    background = zb0.b(0.1F, white);
                } else {
                    white = zb0.c;
                    background = zb0.b(0.05F, white);
                }
            }
            // Focused cells get border width 2 with zb0.b(0.85F, white); others pass width 0 and
            // zb0.f.
            wr2 bordered = ce4.q(wx4.R(sized, background, xx3.a(8.0F)), ((Boolean) focusState.getValue()).booleanValue() ? 2.0F : 0.0F,
                    ((Boolean) focusState.getValue()).booleanValue() ? zb0.b(0.85F, white) : zb0.f, xx3.a(8.0F));
            // NoOpClick is created once, stored, and never rebuilt.
            Object onClick = composer.L();
            if (onClick == empty) {
                onClick = new NoOpClick(8);
                composer.h0(onClick);
            }
            wr2 padded = ba.I(fs.q(bordered, interactionSource, null, (Function0) onClick, 28), 10.0F, 8.0F);
            sc0 columnPolicy = qc0.a(th.b, zy3.v, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            ua3 locals = composer.l();
            wr2 materialized = rq0.B(composer, padded);
            tf0.b.getClass();
            yg0 constructor = sf0.b;
            // Node emission: composer.a0(), then composer.k(constructor) when composer.S is true
            // or composer.k0() otherwise, then the w03 calls pass policy, locals, key hash and
            // modifier. The composer.p(true) at the end closes this node.
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.k0();
            }
            w03.C(sf0.f, composer, columnPolicy);
            w03.C(sf0.e, composer, locals);
            Integer keyHashValue = keyHash;
            w03.C(sf0.g, composer, keyHashValue);
            w03.B(composer, sf0.h);
            w03.C(sf0.d, composer, materialized);
            long start = programme.startEpochMillis;
            zoneId.getClass();
            // Converts startEpochMillis to the stored zone first, so a programme starting at 20:15
            // local time shows 20:15.
            String startText = Instant.ofEpochMilli(start).atZone(zoneId).format(TvGuideComponents.TIME_FORMATTER);
            startText.getClass();
            js4.b(startText, null, zb0.b(0.6F, white), ox2.k(13), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 24960, 24576,
                    245738);
            String title = programme.title;
            // The zb0.b argument is 0.8 only when neither focused nor selected, else 1.0;
            // selection also switches the weight to SemiBold.
            long titleColor = zb0.b(!((Boolean) focusState.getValue()).booleanValue() && !selected ? 0.8F : 1.0F, white);
            long titleSize = ox2.k(16);
            FontWeight fontWeight = selected ? FontWeight.SemiBold : FontWeight.Normal;
            js4.b(title, ba.L(tr2.b, 0.0F, 4.0F, 0.0F, 0.0F, 13), titleColor, titleSize, fontWeight, null, 0L, null, 0L, 2, false, 2, 0, null,
                    composer, 24624, 24960, 241576);
            // Must stay paired with the composer.a0() above.
            composer.p(true);
        } else {
            composer.R();
        }
        bs3 scope = composer.r();
        if (scope != null) {
            scope.d = new ProgrammeCellLambda(programme, selected, width, onFocused, modifier, changed);
        }
    }

    /**
     * Draws the channel name and an optional on-now badge in a row, then the title, start-to-end
     * time and description of programme. A null programme gives three empty strings.
     */
    public static final void ChannelHeader(Channel channel, Programme programme, boolean onNow, sk1 composer, int changed) {
        composer.Y(1240636553);
        int dirty = changed | (composer.h(channel) ? 4 : 2) | (composer.h(programme) ? 32 : 16) | (composer.g(onNow) ? 256 : 128);
        // Bit pairs are channel 4/2, programme 32/16 and onNow 256/128. 0x93 keeps bit 1 and the
        // low bits, and equals 146 (2+16+128) only when all three took the low bit and bit 1 is
        // clear.
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            Object zoneRemembered = composer.L();
            if (zoneRemembered == ag0.a) {
                zoneRemembered = ZoneId.systemDefault();
                composer.h0(zoneRemembered);
            }
            ZoneId zoneId = (ZoneId) zoneRemembered;
            float horizontalPadding = TvGuideComponents.TIMELINE_HEIGHT;
            tr2 base = tr2.b;
            wr2 padded = ba.J(base, horizontalPadding, 0.0F, 2);
            sc0 columnPolicy = qc0.a(th.b, zy3.v, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            ua3 locals = composer.l();
            wr2 materialized = rq0.B(composer, padded);
            tf0.b.getClass();
            yg0 constructor = sf0.b;
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.k0();
            }
            ef setPolicy = sf0.f;
            w03.C(setPolicy, composer, columnPolicy);
            ef setLocals = sf0.e;
            w03.C(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            ef setKeyHash = sf0.g;
            w03.C(setKeyHash, composer, keyHashValue);
            h9 applyKeyHash = sf0.h;
            w03.B(composer, applyKeyHash);
            ef setModifier = sf0.d;
            w03.C(setModifier, composer, materialized);
            lq verticalAlignment = zy3.u;
            // A row node nested inside the column node; its composer.p(true) comes right after the
            // badge branch.
            fy3 rowPolicy = ey3.a(th.a, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            ua3 rowLocals = composer.l();
            wr2 rowModifier = rq0.B(composer, base);
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.k0();
            }
            w03.C(setPolicy, composer, rowPolicy);
            w03.C(setLocals, composer, rowLocals);
            // q43.t receives the row key hash with setKeyHash and applyKeyHash, where the column
            // called w03.C and w03.B directly.
            q43.t(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            w03.C(setModifier, composer, rowModifier);
            String channelName = channel.name;
            long white = zb0.c;
            long nameColor = zb0.b(0.65F, white);
            long nameSize = ox2.k(15);
            FontWeight fontWeight = FontWeight.SemiBold;
            js4.b(channelName, null, nameColor, nameSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
            // Both branches pair composer.W, each under its own key, with composer.p(false), even
            // when no badge is drawn; keep the pairs intact when editing.
            if (onNow) {
                composer.W(1601677313);
                // The badge text comes from R.string.tv_guide_on_now and shares the SemiBold
                // weight with the channel name.
                String onNowText = ly2.F(R.string.tv_guide_on_now, composer);
                long black = zb0.b;
                long badgeSize = ox2.k(12);
                js4.b(onNowText, ba.I(wx4.R(ba.L(base, 12.0F, 0.0F, 0.0F, 0.0F, 14), zb0.b(0.85F, white), xx3.a(4.0F)), 8.0F, 2.0F),
                        black, badgeSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262056);
                composer.p(false);
            } else {
                composer.W(1602150559);
                composer.p(false);
            }
            composer.p(true);
            String description = null;
            String title;
            if (programme != null) {
                title = programme.title;
            } else {
                title = null;
            }
            String titleText = title == null ? "" : title;
            long titleSize = ox2.k(24);
            js4.b(titleText, ba.L(base, 0.0F, 6.0F, 0.0F, 0.0F, 13), white, titleSize, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null,
                    composer, 1597872, 24960, 241576);
            String timeText;
            // The time line also uses one W/p(false) pair per branch. With a programme, the two
            // formatted times such as 20:00 and 21:30 fill R.string.tv_guide_time.
            if (programme == null) {
                composer.W(1195966013);
                composer.p(false);
                timeText = null;
            } else {
                composer.W(1195966014);
                Object[] formatArgs = new Object[2];
                long start = programme.startEpochMillis;
                zoneId.getClass();
                ZonedDateTime startTime = Instant.ofEpochMilli(start).atZone(zoneId);
                DateTimeFormatter formatter = TvGuideComponents.TIME_FORMATTER;
                (formatArgs[0] = startTime.format(formatter)).getClass();
                (formatArgs[1] = Instant.ofEpochMilli(programme.endEpochMillis).atZone(zoneId).format(formatter)).getClass();
                timeText = ly2.G(R.string.tv_guide_time, formatArgs, composer);
                composer.p(false);
            }
            String timeLine = timeText == null ? "" : timeText;
            long timeColor = zb0.b(0.7F, white);
            long timeSize = ox2.k(15);
            js4.b(timeLine, ba.L(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), timeColor, timeSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 25008, 0, 262120);
            if (programme != null) {
                description = programme.description;
            }
            // description stays null when programme is null, and both null cases print an empty
            // string.
            String descriptionText = description == null ? "" : description;
            long descriptionColor = zb0.b(0.6F, white);
            long descriptionSize = ox2.k(14);
            js4.b(descriptionText, ba.L(base, 0.0F, 6.0F, 0.0F, 0.0F, 13), descriptionColor, descriptionSize, null, null, 0L, null, 0L, 2,
                    false, 2, 0, null, composer, 25008, 24960, 241640);
            // Closes the outer column node opened before the row.
            composer.p(true);
        } else {
            composer.R();
        }
        bs3 scope = composer.r();
        if (scope != null) {
            scope.d = new ChannelHeaderLambda(channel, programme, onNow, changed);
        }
    }

    /**
     * Collects programmesFlow into a list and lays it on a time window. Selection, focus and
     * scroll target are tracked per channel id, and a dismissable panel is drawn with
     * ChannelHeader and the programme row. A null flow or callback throws at the getClass() checks
     * before anything is emitted.
     */
    public static final void ChannelRow(Channel channel, Flow programmesFlow, Function0 onLoad, Function0 onDismiss, sk1 composer, int changed) {
        programmesFlow.getClass();
        onLoad.getClass();
        onDismiss.getClass();
        composer.Y(-260782114);
        // Bit pairs are channel 4/2, programmesFlow 32/16, onLoad 256/128 and onDismiss 2048/1024;
        // the skip test below reads all four.
        int dirty = changed | (composer.h(channel) ? 4 : 2) | (composer.f(programmesFlow) ? 32 : 16) | (composer.h(onLoad) ? 256 : 128) | (composer.h(onDismiss) ? 2048 : 1024);
        if (composer.O(dirty & 1, (dirty & 0x493) != 1170)) {
            // dirty >> 3 & 0xe moves the programmesFlow pair 32/16 down to 4/2, so 32 becomes 4,
            // and 0x30 is added; emptyList is the initial value passed.
            ai4 programmesState = x3.q(programmesFlow, CollectionsKt.emptyList(), composer, dirty >> 3 & 0xe | 0x30);
            String channelId = channel.id();
            // True when onLoad took its high bit with neither 128 nor 512 set; ScrollLambda is
            // then rebuilt and passed to lx3.i with the channel id.
            int loadChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object loadEffect = composer.L();
            zf0 empty = ag0.a;
            if (loadChanged != 0 || loadEffect == empty) {
                loadEffect = new ScrollLambda(onLoad, null, 5);
                composer.h0(loadEffect);
            }
            lx3.i((Function2) loadEffect, composer, channelId);
            boolean idChanged = composer.f(channel.id());
            Object nowRemembered = composer.L();
            // now is sampled once per channel id: System.currentTimeMillis() runs only when
            // composer.f(channel.id()) is true or nothing is stored, so later calls for the same
            // channel keep the same window.
            if (idChanged || nowRemembered == empty) {
                nowRemembered = System.currentTimeMillis();
                composer.h0(nowRemembered);
            }
            long now = ((Number) nowRemembered).longValue();
            // The timeline is rebuilt when composer.f on the collected list or composer.e on now
            // returns true.
            boolean timelineChanged = composer.f((List) programmesState.getValue()) | composer.e(now);
            Object timelineRemembered = composer.L();
            if (timelineChanged || timelineRemembered == empty) {
                Iterable programmes = (List) programmesState.getValue();
                programmes.getClass();
                // Window from one hour before now to twelve hours after
                long windowStart = now - 3600000L;
                long windowEnd = 43200000L + now;
                if (windowStart < windowEnd) {
                    long endMod = windowEnd % 1L;
                    long endRem = endMod < 0L ? endMod + 1L : endMod;
                    long startMod = windowStart % 1L;
                    long diffMod = (endRem - (startMod < 0L ? startMod + 1L : startMod)) % 1L;
                    windowEnd -= diffMod < 0L ? diffMod + 1L : diffMod;
                }
                // span is 46,800,000 as a float. Every offset and width below is a fraction of it,
                // between 0 and 1.
                float span = windowEnd - windowStart;
                ArrayList segments = new ArrayList<>();
                ArrayList valid = new ArrayList<>();
                // Programmes whose end is not after their start are dropped before sorting, so
                // zero-length and reversed entries never become segments.
                for (Object item : programmes) {
                    Programme programme = (Programme) item;
                    if (programme.endEpochMillis > programme.startEpochMillis) {
                        valid.add(item);
                    }
                }
                // Sorted through rb0.b1 with ComparatorLambda(11); the loop depends on this order
                // because cursor only moves forward.
                Iterator iterator = rb0.b1(valid, new ComparatorLambda(11)).iterator();
                long cursor = windowStart;
                while (iterator.hasNext()) {
                    Programme programme = (Programme) iterator.next();
                    long programmeStart = programme.startEpochMillis;
                    long programmeEnd = programme.endEpochMillis;
                    // Start is pulled up to cursor and end down to windowEnd. A programme wholly
                    // before the cursor or after windowEnd gives visibleEnd <= visibleStart and is
                    // skipped. An overlapping one is trimmed to begin where the previous one
                    // ended.
                    long visibleStart = Math.max(programmeStart, cursor);
                    long visibleEnd = Math.min(programmeEnd, windowEnd);
                    if (visibleEnd > visibleStart) {
                        // Empty gap before this programme
                        if (visibleStart > cursor) {
                            segments.add(new TimelineSegment(null, (cursor - windowStart) / span, (visibleStart - cursor) / span, false));
                        }
                        // Example: a programme from T - 30 min to T + 30 min, with cursor at
                        // windowStart, first adds a gap at 0 of width 1,800,000 / 46,800,000 ≈
                        // 0.038. It then adds itself at offset ≈ 0.038 with width ≈ 0.077.
                        float offset = (visibleStart - windowStart) / span;
                        float width = (visibleEnd - visibleStart) / span;
                        long startAgain = programme.startEpochMillis;
                        // Uses the unclipped start and end, start <= now < end, so a programme
                        // ending exactly at now is not current.
                        boolean current = now < programmeEnd && startAgain <= now;
                        segments.add(new TimelineSegment(programme, offset, width, current));
                        cursor = visibleEnd;
                    }
                }
                // The trailing gap is added only when some segment exists. An empty or fully
                // out-of-window list therefore yields no segments, and the none text is shown.
                if (!segments.isEmpty() && cursor < windowEnd) {
                    segments.add(new TimelineSegment(null, (cursor - windowStart) / span, (windowEnd - cursor) / span, false));
                }
                // now - windowStart is 3,600,000 here, so nowFraction ≈ 0.077; a value outside
                // 0..1 would give a null marker.
                float nowFraction = (now - windowStart) / span;
                Float nowBoxed = nowFraction;
                Float nowMarker = 0.0F <= nowFraction && nowFraction <= 1.0F ? nowBoxed : null;
                timelineRemembered = new TimelineState(windowStart, windowEnd, segments, nowMarker);
                composer.h0(timelineRemembered);
            }
            TimelineState timeline = (TimelineState) timelineRemembered;
            boolean idChangedForSelection = composer.f(channel.id());
            Object selectedRemembered = composer.L();
            if (idChangedForSelection || selectedRemembered == empty) {
                // The ox2.n(null) holder starts empty and is replaced on each channel id change,
                // so a selection from another channel is dropped.
                selectedRemembered = ox2.n(null);
                composer.h0(selectedRemembered);
            }
            ew2 selectedProgramme = (ew2) selectedRemembered;
            long endMillis = timeline.endMillis;
            ArrayList segments = timeline.segments;
            // 13 hours times 200 gives 2600 for the window built above.
            float rowWidth = (endMillis - timeline.startMillis) / 3.6E06F * TvGuideComponents.MIN_PROGRAM_WIDTH;
            pd2 listState = qd2.a(composer);
            boolean idChangedForFocus = composer.f(channel.id());
            Object focusRemembered = composer.L();
            // The focus requester from q43.e is likewise replaced when the channel id changes.
            ig1 focusRequester = (ig1) (idChangedForFocus || focusRemembered == empty ? q43.e(composer) : focusRemembered);
            boolean timelineChangedForIndex = composer.f(timeline);
            Object indexRemembered = composer.L();
            if (timelineChangedForIndex || indexRemembered == empty) {
                // Index of the current programme, else of the first programme, else -1
                int size = segments.size();
                // Example: [gap, A, B current] gives 2; [gap, A, B] with nothing current gives 1;
                // no segments gives -1.
                int currentIndex = 0;
                int position = 0;
                int initialIndex;
                while (true) {
                    initialIndex = -1;
                    if (position >= size) {
                        currentIndex = -1;
                        break;
                    }
                    Object segment = segments.get(position);
                    position++;
                    if (((TimelineSegment) segment).isCurrent) {
                        break;
                    }
                    currentIndex++;
                }
                Integer currentBoxed = currentIndex;
                if (currentIndex < 0) {
                    currentBoxed = null;
                }
                if (currentBoxed == null) {
                    int count = segments.size();
                    int firstIndex = 0;
                    int cursorIndex = 0;
                    while (cursorIndex < count) {
                        Object segment = segments.get(cursorIndex);
                        cursorIndex++;
                        if (((TimelineSegment) segment).programme != null) {
                            initialIndex = firstIndex;
                            break;
                        }
                        firstIndex++;
                    }
                } else {
                    initialIndex = currentBoxed;
                }
                indexRemembered = initialIndex;
                composer.h0(indexRemembered);
            }
            int scrollIndex = ((Number) indexRemembered).intValue();
            Integer scrollKey = scrollIndex;
            // ItemListTransform is rebuilt when the index, listState or focusRequester check
            // returns true, and goes to lx3.i with the boxed index.
            boolean scrollChanged = composer.d(scrollIndex) | composer.f(listState) | composer.f(focusRequester);
            Object scrollEffect = composer.L();
            if (scrollChanged || scrollEffect == empty) {
                scrollEffect = new ItemListTransform(scrollIndex, listState, focusRequester, null);
                composer.h0(scrollEffect);
            }
            lx3.i((Function2) scrollEffect, composer, scrollKey);
            Object backRemembered = composer.L();
            if (backRemembered == empty) {
                backRemembered = new TimeLabelLambda(3, onDismiss);
                composer.h0(backRemembered);
            }
            rq0.a(false, (Function0) backRemembered, composer, 0, 1);
            FillElement fillMax = xb4.c;
            long black = zb0.b;
            // The full-size scrim takes zb0.b(0.45F, black) and onDismiss through fs.r, and
            // becomes the box node wrapping the panel.
            wr2 scrim = fs.r(15, onDismiss, wx4.R(fillMax, zb0.b(0.45F, black), lx3.n), null, false);
            xm2 boxPolicy = ls.c(zy3.r, false);
            int keyHash = Long.hashCode(composer.T);
            ua3 locals = composer.l();
            wr2 materialized = rq0.B(composer, scrim);
            tf0.b.getClass();
            yg0 constructor = sf0.b;
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.k0();
            }
            ef setPolicy = sf0.f;
            w03.C(setPolicy, composer, boxPolicy);
            ef setLocals = sf0.e;
            w03.C(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            ef setKeyHash = sf0.g;
            w03.C(setKeyHash, composer, keyHashValue);
            h9 applyKeyHash = sf0.h;
            w03.B(composer, applyKeyHash);
            ef setModifier = sf0.d;
            w03.C(setModifier, composer, materialized);
            tr2 base = tr2.b;
            wr2 panel = ba.J(wx4.R(ba.H(xb4.b(base, 1.0F), TvGuideComponents.TIMELINE_PADDING), zb0.b(0.88F, black), xx3.a(14.0F)), 0.0F,
                    18.0F, 1);
            sc0 columnPolicy = qc0.a(th.b, zy3.v, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            ua3 columnLocals = composer.l();
            wr2 columnModifier = rq0.B(composer, panel);
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.k0();
            }
            w03.C(setPolicy, composer, columnPolicy);
            w03.C(setLocals, composer, columnLocals);
            q43.t(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
            w03.C(setModifier, composer, columnModifier);
            // This group stays open through the header and content, and is closed by the
            // composer.p(false) that follows them.
            composer.W(-1656649018);
            Programme focusedProgramme = (Programme) selectedProgramme.getValue();
            Programme focusedValue = (Programme) selectedProgramme.getValue();
            boolean focusedIsCurrent;
            currentCheck: {
                notFound: {
                    // True only when a programme is selected and some current segment has
                    // t22.r(segment.programme, focusedValue) true; a null selection or no segments
                    // give false.
                    if (focusedValue != null && !segments.isEmpty()) {
                        int size = segments.size();
                        int position = 0;
                        TimelineSegment segment;
                        do {
                            if (position >= size) {
                                break notFound;
                            }
                            Object item = segments.get(position);
                            position++;
                            segment = (TimelineSegment) item;
                        } while (!segment.isCurrent || !t22.r(segment.programme, focusedValue));
                        focusedIsCurrent = true;
                        break currentCheck;
                    }
                }
                focusedIsCurrent = false;
            }
            // dirty & 0xe passes only the channel's bits (2, 4, 8) as ChannelHeader's changed
            // flags, so dirty 0x4A4 passes 4.
            ChannelHeader(channel, focusedProgramme, focusedIsCurrent, composer, dirty & 0xe);
            boolean noSegments = segments.isEmpty();
            float horizontalPadding = TvGuideComponents.TIMELINE_HEIGHT;
            content: {
                noProgrammes: {
                    // The programme row is shown only when at least one segment carries a
                    // programme; otherwise control reaches the none text.
                    if (!noSegments) {
                        int size = segments.size();
                        int position = 0;
                        Object item;
                        do {
                            if (position >= size) {
                                break noProgrammes;
                            }
                            item = segments.get(position);
                            position++;
                        } while (((TimelineSegment) item).programme == null);
                        // This W group is closed at once, before ba.d emits the row, so the row
                        // sits outside it.
                        composer.W(-1656239416);
                        composer.p(false);
                        wr2 rowModifier = hi0.v(xb4.c(ba.L(base, 0.0F, 16.0F, 0.0F, 0.0F, 13), TvGuideComponents.CHANNEL_COLUMN_WIDTH));
                        ArrangementLambda spacingAlignment = new ArrangementLambda(11);
                        qh spacing = new qh(3.0F, spacingAlignment);
                        y53 contentPadding = ba.e(horizontalPadding, 2);
                        // ProgrammeRowContent is rebuilt when any check on timeline, rowWidth, the
                        // selection holder, scrollIndex or focusRequester returns true.
                        boolean rowChanged = composer.h(timeline) | composer.c(rowWidth) | composer.f(selectedProgramme) | composer.d(scrollIndex)
                                | composer.f(focusRequester);
                        Object rowContent = composer.L();
                        if (rowChanged || rowContent == empty) {
                            rowContent = new ProgrammeRowContent(timeline, rowWidth, selectedProgramme, scrollIndex, focusRequester);
                            composer.h0(rowContent);
                        }
                        ba.d(rowModifier, listState, contentPadding, spacing, null, null, false, null, (Function1) rowContent, composer, 24966, 488);
                        break content;
                    }
                }
                // Shown when there are no segments or none carries a programme; padded through
                // ba.I with 28 and 24.
                composer.W(-1656571922);
                String noneText = ly2.F(R.string.tv_guide_none, composer);
                long noneColor = zb0.b(0.65F, zb0.c);
                long noneSize = ox2.k(16);
                js4.b(noneText, ba.I(base, horizontalPadding, 24.0F), noneColor, noneSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 25008, 0, 262120);
                composer.p(false);
            }
            // Closes the W(-1656649018) group; the next two p(true) calls close the column node
            // and then the box node, in that order.
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else {
            composer.R();
        }
        // scope.d gets a ChannelRowLambda holding the original changed flags and the four
        // arguments.
        bs3 scope = composer.r();
        if (scope != null) {
            scope.d = new ChannelRowLambda(changed, 8, channel, programmesFlow, onLoad, onDismiss);
        }
    }
}
