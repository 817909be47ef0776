package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Called once per playlist line; parsing state lives in the shared holders so it carries across
 * calls.
 */
public final class PlaylistParser implements Function1 {
    public final ss3 $bomPending;
    public final ss3 $headerSeen;
    public final ws3 $pendingEntry;
    public final us3 $invalidCount;
    public final ws3 $pendingGroup;
    public final long $sourceId;
    public final us3 $addedCount;
    public final PlaylistSink $channelSink;

    public PlaylistParser(ss3 bomPending, ss3 headerSeen, ws3 pendingEntry, us3 invalidCount, ws3 pendingGroup, long sourceId, us3 addedCount, PlaylistSink channelSink) {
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
        String line = (String) p0;
        line.getClass();
        ss3 bomPending = this.$bomPending;
        // The byte order mark is stripped only from the first line; the flag is cleared after it
        // either way.
        if (bomPending.j) {
            line = qj4.g0(line, "\uFEFF");
            bomPending.j = false;
        }
        String trimmedLine = qj4.w0(qj4.v0(line).toString(), '\r');
        // Blank lines leave the pending entry and group untouched.
        if (trimmedLine.length() == 0) {
            return Unit.INSTANCE;
        }
        if (xj4.L(trimmedLine, "#EXTM3U", false)) {
            // The header is only recorded; entries are accepted without it.
            this.$headerSeen.j = true;
            return Unit.INSTANCE;
        }
        if (xj4.L(trimmedLine, "#EXTINF:", true)) {
            // An earlier entry still waiting for its URL is dropped, counted invalid, and
            // replaced.
            if (this.$pendingEntry.j != null) {
                this.$invalidCount.j++;
            }
            // 8 is the length of "#EXTINF:".
            String info = trimmedLine.substring(8);
            // Find the first comma that is not inside single or double quotes.
            Character openQuote = null;
            Integer commaIndex = null;
            for (int index = 0; index < info.length(); index++) {
                char current = info.charAt(index);
                // A quote opens only when none is open and closes only on the same character. For
                // tvg-name="A, B",Title the split comma is at index 15.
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
            // With no unquoted comma the entry is null and counted invalid.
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
                    // Keys are lowercased so the lookups below match; a repeated key keeps its
                    // last value.
                    String key = ((String) groupValues.get(1)).toLowerCase(Locale.ROOT);
                    // The value comes from group 2, else from group 3, else is empty.
                    fm2 group = groups.d(2);
                    String value;
                    if (group != null) {
                        value = group.a;
                    } else {
                        fm2 fallbackGroup = groups.d(3);
                        if (fallbackGroup != null) {
                            value = fallbackGroup.a;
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
            this.$pendingEntry.j = entry;
            if (entry == null) {
                this.$invalidCount.j++;
            }
            // A new entry discards any earlier group, so #EXTGRP must follow its #EXTINF.
            this.$pendingGroup.j = null;
        } else if (xj4.L(trimmedLine, "#EXTGRP:", true)) {
            String groupName = qj4.v0(trimmedLine.substring("#EXTGRP:".length())).toString();
            // An empty #EXTGRP clears the pending group.
            this.$pendingGroup.j = groupName.length() > 0 ? groupName : null;
        } else if (!xj4.L(trimmedLine, "#", false)) {
            PlaylistEntry playlistEntry = (PlaylistEntry) this.$pendingEntry.j;
            PlaylistChannel channel = null;
            if (playlistEntry == null) {
                // A URL with no pending entry is ignored and not counted.
                return Unit.INSTANCE;
            }
            this.$pendingEntry.j = null;
            String pendingGroup = (String) this.$pendingGroup.j;
            LinkedHashMap attributes = playlistEntry.attributes;
            // A blank title or URL still consumes the entry and group but counts as invalid.
            if (!qj4.Y(playlistEntry.title) && !qj4.Y(trimmedLine)) {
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
                    // group-title wins over #EXTGRP; with neither, the channel goes to
                    // "__ungrouped__".
                    group = pendingGroup == null ? "__ungrouped__" : pendingGroup;
                }
                String title = playlistEntry.title;
                String tvgId = (String) attributes.get("tvg-id");
                if (tvgId == null || qj4.Y(tvgId)) {
                    tvgId = null;
                }
                String logo = (String) attributes.get("tvg-logo");
                // A blank tvg-id or tvg-logo is stored as null.
                channel = new PlaylistChannel(this.$sourceId, title, trimmedLine, StreamType.LIVE, tvgId, (logo == null || qj4.Y(logo)) ? null : logo, group, null, null, null, 3840);
            }
            this.$pendingGroup.j = null;
            if (channel == null) {
                this.$invalidCount.j++;
            } else {
                this.$addedCount.j++;
                this.$channelSink.accept(channel);
            }
        }
        return Unit.INSTANCE;
    }
}
