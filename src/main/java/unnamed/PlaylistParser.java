/*
 * Handles one line of an extended M3U playlist per invoke call, turning each #EXTINF entry and the
 * URL line after it into a PlaylistChannel handed to the sink. Each call sees only one line, so
 * all progress lives in the Ref cells passed in: the BOM flag, the header flag, the pending entry,
 * the pending group and the added and invalid counters. The expected order is #EXTINF, then an
 * optional #EXTGRP, then the URL. An entry never followed by a URL, an #EXTINF with no comma
 * outside quotes, or an entry that yields no channel is counted as invalid.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.MatchGroup;

public final class PlaylistParser implements Function1 {
    /**
     * The Ref cells are shared with the creator, so values written here survive between calls and
     * can be read after the last line.
     */
    public final Ref.BooleanRef $bomPending;
    public final Ref.BooleanRef $headerSeen;
    public final Ref.ObjectRef $pendingEntry;
    public final Ref.IntRef $invalidCount;
    public final Ref.ObjectRef $pendingGroup;
    public final long $sourceId;
    public final Ref.IntRef $addedCount;
    public final PlaylistSink $channelSink;

    public PlaylistParser(Ref.BooleanRef bomPending, Ref.BooleanRef headerSeen, Ref.ObjectRef pendingEntry, Ref.IntRef invalidCount, Ref.ObjectRef pendingGroup, long sourceId, Ref.IntRef addedCount, PlaylistSink channelSink) {
        this.$bomPending = bomPending;
        this.$headerSeen = headerSeen;
        this.$pendingEntry = pendingEntry;
        this.$invalidCount = invalidCount;
        this.$pendingGroup = pendingGroup;
        this.$sourceId = sourceId;
        this.$addedCount = addedCount;
        this.$channelSink = channelSink;
    }

    @Override
    public final Object invoke(Object p0) {
        // A null line throws NullPointerException at getClass.
        String line = (String) p0;
        line.getClass();
        Ref.BooleanRef bomPending = this.$bomPending;
        if (bomPending.element) {
            line = qj4.g0(line, "\uFEFF");
            bomPending.element = false;
        }
        String trimmedLine = qj4.w0(qj4.v0(line).toString(), '\r');
        // Empty lines return without touching any pending state, so blank lines between an #EXTINF
        // and its URL are tolerated.
        if (trimmedLine.length() == 0) {
            return Unit.INSTANCE;
        }
        if (xj4.L(trimmedLine, "#EXTM3U", false)) {
            // The header only sets a flag, and later lines are handled the same whether or not it
            // appeared.
            this.$headerSeen.element = true;
            return Unit.INSTANCE;
        }
        if (xj4.L(trimmedLine, "#EXTINF:", true)) {
            // A new #EXTINF that arrives while an entry still waits for its URL replaces the old
            // entry and counts it invalid.
            if (this.$pendingEntry.element != null) {
                this.$invalidCount.element++;
            }
            // 8 is the length of "#EXTINF:", so info starts just after the colon.
            String info = trimmedLine.substring(8);
            // Find the first comma that is not inside single or double quotes.
            Character openQuote = null;
            Integer commaIndex = null;
            // Trace for -1 tvg-name="A, B",News: the comma at index 14 is inside double quotes and
            // skipped, so commaIndex is 18, the attribute text is -1 tvg-name="A, B" and the title
            // is News. A quote of the other kind inside open quotes does not close them, and an
            // unclosed quote leaves commaIndex null.
            for (int index = 0; index < info.length(); index++) {
                char current = info.charAt(index);
                if (openQuote == null && (current == '"' || current == '\'')) {
                    openQuote = current;
                } else if (openQuote == null || openQuote.charValue() != current) {
                    if (current == ',' && openQuote == null) {
                        commaIndex = index;
                        break;
                    }
                } else {
                    openQuote = null;
                }
            }
            PlaylistEntry entry;
            if (commaIndex != null) {
                int separator = commaIndex;
                String attributeText = info.substring(0, separator);
                String title = qj4.v0(info.substring(separator + 1)).toString();
                lw0 matches = xz1.a(AttributePattern.PATTERN, attributeText);
                LinkedHashMap attributes = new LinkedHashMap<>();
                kl1 matchIterator = new kl1(matches);
                while (matchIterator.hasNext()) {
                    im2 match = (im2) matchIterator.next();
                    List groupValues = match.a();
                    hm2 groups = match.c;
                    // Keys are lowercased with Locale.ROOT so the result does not depend on
                    // locale. A repeated key keeps its first position in the map but takes the
                    // last value.
                    String key = ((String) groupValues.get(1)).toLowerCase(Locale.ROOT);
                    // The value comes from group 2, else from group 3, else is empty.
                    MatchGroup group = groups.d(2);
                    String value;
                    if (group != null) {
                        value = group.getValue();
                    } else {
                        MatchGroup fallbackGroup = groups.d(3);
                        if (fallbackGroup != null) {
                            value = fallbackGroup.getValue();
                        } else {
                            value = null;
                        }
                        if (value == null) {
                            value = "";
                        }
                    }
                    attributes.put(key, value);
                }
                entry = new PlaylistEntry(title, attributes);
            } else {
                entry = null;
            }
            this.$pendingEntry.element = entry;
            if (entry == null) {
                this.$invalidCount.element++;
            }
            // A group from an #EXTGRP seen before this #EXTINF is dropped, so only an #EXTGRP
            // between an entry and its URL applies.
            this.$pendingGroup.element = null;
        } else if (xj4.L(trimmedLine, "#EXTGRP:", true)) {
            String groupName = qj4.v0(trimmedLine.substring("#EXTGRP:".length())).toString();
            // An empty group name is stored as null.
            this.$pendingGroup.element = groupName.length() > 0 ? groupName : null;
        } else if (!xj4.L(trimmedLine, "#", false)) {
            PlaylistEntry playlistEntry = (PlaylistEntry) this.$pendingEntry.element;
            PlaylistChannel channel = null;
            if (playlistEntry == null) {
                // A URL line with no pending entry is ignored and not counted as invalid.
                return Unit.INSTANCE;
            }
            // The entry is consumed here, so one entry yields at most one channel.
            this.$pendingEntry.element = null;
            String pendingGroup = (String) this.$pendingGroup.element;
            LinkedHashMap attributes = playlistEntry.attributes;
            if (!qj4.Y(playlistEntry.title) && !qj4.Y(trimmedLine)) {
                // The group comes from a non-blank group-title attribute, then from the pending
                // #EXTGRP name, then falls back to __ungrouped__. For example, group-title="" with
                // #EXTGRP:Sports gives Sports.
                String group = (String) attributes.get("group-title");
                if (group == null || qj4.Y(group)) {
                    group = null;
                }
                if (group == null) {
                    if (pendingGroup == null) {
                        pendingGroup = null;
                    } else if (qj4.Y(pendingGroup)) {
                        pendingGroup = null;
                    }
                    group = pendingGroup == null ? "__ungrouped__" : pendingGroup;
                }
                String title = playlistEntry.title;
                String tvgId = (String) attributes.get("tvg-id");
                if (tvgId == null || qj4.Y(tvgId)) {
                    tvgId = null;
                }
                String logo = (String) attributes.get("tvg-logo");
                // Blank tvg-id and tvg-logo values become null, the URL line itself is passed as
                // the third argument, and every channel is marked LIVE.
                channel = new PlaylistChannel(this.$sourceId, title, trimmedLine, StreamType.LIVE, tvgId, (logo == null || qj4.Y(logo)) ? null : logo, group, null, null, null, 3840);
            }
            // The pending group is cleared whether or not a channel was built.
            this.$pendingGroup.element = null;
            if (channel == null) {
                this.$invalidCount.element++;
            } else {
                // addedCount is raised before the sink receives the channel.
                this.$addedCount.element++;
                this.$channelSink.accept(channel);
            }
        }
        return Unit.INSTANCE;
    }
}
