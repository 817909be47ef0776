/*
 * Runs one fixed SQL statement, chosen by caseId, on the connection passed to invoke, binding
 * profileId as the long parameter and key as the string parameter. Each case prepares its
 * statement with W, binds parameters by 1-based index, steps it with Q and closes it in a finally
 * block, so the statement is released even when binding or reading throws. Reads return a mapped
 * row or null, a list, a count or a Long; writes return Unit, except case 14, which returns an int
 * from w03.s. Any throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QueryTask implements Function1 {
    /**
     * Picks the statement. Values 0 to 14 each have their own case, and any other value runs the
     * workspec last_enqueue_time update.
     */
    public final int caseId;
    /**
     * Bound as the string parameter. Only case 3 checks it for null; every other case passes it
     * straight to m.
     */
    public final String key;
    /**
     * The long value the chosen statement needs: a timestamp in case 14 and the default case, a
     * profiles or sources row id in cases 2, 3 and 11, a sourceId in cases 1, 4 and 5, and a
     * profileId everywhere else.
     */
    public final long profileId;

    /**
     * Both constructors store the same three fields and differ only in whether the long or the
     * string comes first.
     */
    public QueryTask(long l, String string, int n) {
        this.caseId = n;
        this.profileId = l;
        this.key = string;
    }

    /**
     * Same as the other constructor, with the string argument first.
     */
    public QueryTask(String string, long l, int n) {
        this.caseId = n;
        this.key = string;
        this.profileId = l;
    }

    /**
     * p0 must be an iy3 connection, and a failed cast is rethrown as is. Each case returns from
     * inside its try, so the finally close runs before the value leaves invoke.
     */
    @Override
    public final Object invoke(Object p0) {
        try {
            iy3 connection = (iy3) p0;
            kotlin.Unit unit = Unit.INSTANCE;
            switch (this.caseId) {
                // Sets schedule_requested_at to profileId on the workspec row whose id is key. The
                // int from w03.s is read after the statement has been stepped and before it is
                // closed, and it is returned boxed.
                case 14: {
                    ky3 statement = connection.W("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                    try {
                        statement.i(1, this.profileId);
                        statement.m(this.key, 2);
                        statement.Q();
                        int changedRows = w03.s(connection);
                        return changedRows;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Reads only the first matching title_opinions row. Column positions are looked up
                // by name through kr2.k before stepping, and null is returned when Q finds no row.
                case 13: {
                    ky3 statement = connection.W("SELECT * FROM title_opinions WHERE profileId = ? AND titleKey = ?");
                    TitleOpinion opinionRow;
                    try {
                        statement.i(1, this.profileId);
                        statement.m(this.key, 2);
                        int profileIdIndex = kr2.k(statement, "profileId");
                        int titleKeyIndex = kr2.k(statement, "titleKey");
                        int kindIndex = kr2.k(statement, "kind");
                        int opinionIndex = kr2.k(statement, "opinion");
                        int decidedAtIndex = kr2.k(statement, "decidedAtEpochMillis");
                        if (statement.Q()) {
                            long rowProfileId = statement.getLong(profileIdIndex);
                            String titleKey = statement.n(titleKeyIndex);
                            String kind = statement.n(kindIndex);
                            String opinion = statement.n(opinionIndex);
                            long decidedAt = statement.getLong(decidedAtIndex);
                            // The constructor takes both longs first and then the three strings,
                            // which is not the column order.
                            opinionRow = new TitleOpinion(rowProfileId, decidedAt, titleKey, kind, opinion);
                        } else {
                            opinionRow = null;
                        }
                    }
                    finally {
                        statement.close();
                    }
                    return opinionRow;
                }
                // Returns Unit whether or not any row matched the delete.
                case 12: {
                    ky3 statement = connection.W("DELETE FROM title_opinions WHERE profileId = ? AND titleKey = ?");
                    try {
                        statement.i(1, this.profileId);
                        statement.m(this.key, 2);
                        statement.Q();
                        return unit;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 11: {
                    // The binding order is reversed here: key goes to parameter 1 as the
                    // allowedLiveFormats value, and profileId goes to parameter 2 as the sources
                    // id.
                    ky3 statement = connection.W("UPDATE sources SET allowedLiveFormats = ? WHERE id = ?");
                    try {
                        statement.m(this.key, 1);
                        statement.i(2, this.profileId);
                        statement.Q();
                        return unit;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Same pattern as case 13, but for series_preferences: one row or null.
                case 10: {
                    ky3 statement = connection.W("SELECT * FROM series_preferences WHERE profileId = ? AND seriesKey = ?");
                    SeriesPreference preference;
                    try {
                        statement.i(1, this.profileId);
                        statement.m(this.key, 2);
                        int profileIdIndex = kr2.k(statement, "profileId");
                        int seriesKeyIndex = kr2.k(statement, "seriesKey");
                        int isMergedIndex = kr2.k(statement, "isMerged");
                        int isDescendingIndex = kr2.k(statement, "isDescending");
                        if (statement.Q()) {
                            long rowProfileId = statement.getLong(profileIdIndex);
                            String seriesKey = statement.n(seriesKeyIndex);
                            // Flags are stored as integers, and any nonzero value after narrowing
                            // to int means true; for example, 1 gives true and 0 gives false.
                            boolean isMerged = (int) statement.getLong(isMergedIndex) != 0;
                            boolean isDescending = (int) statement.getLong(isDescendingIndex) != 0;
                            preference = new SeriesPreference(rowProfileId, seriesKey, isMerged, isDescending);
                        } else {
                            preference = null;
                        }
                    }
                    finally {
                        statement.close();
                    }
                    return preference;
                }
                // The query selects a single column, so index 0 is read directly. The result is
                // null both when no row matches and when positionMillis is NULL.
                case 9: {
                    ky3 statement = connection.W("SELECT positionMillis FROM resume_positions WHERE profileId = ? AND stableKey = ?");
                    try {
                        statement.i(1, this.profileId);
                        statement.m(this.key, 2);
                        return statement.Q() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Runs the same query, with the same null rules, as case 9.
                case 8: {
                    ky3 statement = connection.W("SELECT positionMillis FROM resume_positions WHERE profileId = ? AND stableKey = ?");
                    try {
                        statement.i(1, this.profileId);
                        statement.m(this.key, 2);
                        return statement.Q() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Removes the position stored under this exact stableKey for the profile.
                case 7: {
                    ky3 statement = connection.W("DELETE FROM resume_positions WHERE profileId = ? AND stableKey = ?");
                    try {
                        statement.i(1, this.profileId);
                        statement.m(this.key, 2);
                        statement.Q();
                        return unit;
                    }
                    finally {
                        statement.close();
                    }
                }
                // Differs from case 7 only in matching seriesStableKey, so one statement removes
                // every position the profile has under that series key.
                case 6: {
                    ky3 statement = connection.W("DELETE FROM resume_positions WHERE profileId = ? AND seriesStableKey = ?");
                    try {
                        statement.i(1, this.profileId);
                        statement.m(this.key, 2);
                        statement.Q();
                        return unit;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 5: {
                    ky3 statement = connection.W("SELECT COUNT(*) FROM programmes WHERE sourceId = ? AND channelKey = ?");
                    int n;
                    try {
                        statement.i(1, this.profileId);
                        statement.m(this.key, 2);
                        // COUNT(*) yields one row; the 0 fallback covers a step that reports no
                        // row. The long count is narrowed to int and returned boxed.
                        n = statement.Q() ? (int) statement.getLong(0) : 0;
                    }
                    finally {
                        statement.close();
                    }
                    return n;
                }
                // Deletes every programme for this channelKey within source profileId and returns
                // Unit.
                case 4: {
                    ky3 statement = connection.W("DELETE FROM programmes WHERE sourceId = ? AND channelKey = ?");
                    try {
                        statement.i(1, this.profileId);
                        statement.m(this.key, 2);
                        statement.Q();
                        return unit;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 3: {
                    ky3 statement = connection.W("UPDATE profiles SET avatar = ? WHERE id = ?");
                    try {
                        // A null key binds SQL NULL through f(1), setting avatar to NULL for the
                        // profile; a non-null key is bound as text.
                        if (this.key == null) {
                            statement.f(1);
                        } else {
                            statement.m(this.key, 1);
                        }
                        statement.i(2, this.profileId);
                        statement.Q();
                        return unit;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 2: {
                    // Sets the name of profile profileId to key; key is bound without a null
                    // check.
                    ky3 statement = connection.W("UPDATE profiles SET name = ? WHERE id = ?");
                    try {
                        statement.m(this.key, 1);
                        statement.i(2, this.profileId);
                        statement.Q();
                        return unit;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 1: {
                    // LIMIT 1 together with a single Q step gives the first matching channel, or
                    // null when none matches.
                    ky3 statement = connection.W("SELECT * FROM channels WHERE sourceId = ? AND stableKey = ? LIMIT 1");
                    ChannelEntity channel;
                    try {
                        statement.i(1, this.profileId);
                        statement.m(this.key, 2);
                        int idIndex = kr2.k(statement, "id");
                        int sourceIdIndex = kr2.k(statement, "sourceId");
                        int nameIndex = kr2.k(statement, "name");
                        int streamUrlIndex = kr2.k(statement, "streamUrl");
                        int kindIndex = kr2.k(statement, "kind");
                        int tvgIdIndex = kr2.k(statement, "tvgId");
                        int logoUrlIndex = kr2.k(statement, "logoUrl");
                        int groupTitleIndex = kr2.k(statement, "groupTitle");
                        int stableKeyIndex = kr2.k(statement, "stableKey");
                        int sortIndexIndex = kr2.k(statement, "sortIndex");
                        int providerStreamIdIndex = kr2.k(statement, "providerStreamId");
                        int categoryIndexIndex = kr2.k(statement, "categoryIndex");
                        int addedAtIndex = kr2.k(statement, "addedAtEpochMillis");
                        int searchTitleIndex = kr2.k(statement, "searchTitle");
                        int identityYearIndex = kr2.k(statement, "identityYear");
                        int scriptMaskIndex = kr2.k(statement, "scriptMask");
                        // Only tvgId, logoUrl, providerStreamId, categoryIndex and
                        // addedAtEpochMillis are checked with isNull; the other columns are read
                        // directly.
                        if (statement.Q()) {
                            long id = statement.getLong(idIndex);
                            long sourceId = statement.getLong(sourceIdIndex);
                            String name = statement.n(nameIndex);
                            String streamUrl = statement.n(streamUrlIndex);
                            String kind = statement.n(kindIndex);
                            String tvgId = statement.isNull(tvgIdIndex) ? null : statement.n(tvgIdIndex);
                            String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.n(logoUrlIndex);
                            String groupTitle = statement.n(groupTitleIndex);
                            String stableKey = statement.n(stableKeyIndex);
                            int sortIndex = (int) statement.getLong(sortIndexIndex);
                            String providerStreamId = statement.isNull(providerStreamIdIndex) ? null : statement.n(providerStreamIdIndex);
                            // Integer columns come back through getLong and are narrowed with an
                            // int cast.
                            Integer categoryIndex = statement.isNull(categoryIndexIndex) ? null : Integer.valueOf((int) statement.getLong(categoryIndexIndex));
                            Long addedAt = statement.isNull(addedAtIndex) ? null : Long.valueOf(statement.getLong(addedAtIndex));
                            String searchTitle = statement.n(searchTitleIndex);
                            int identityYear = (int) statement.getLong(identityYearIndex);
                            int scriptMask = (int) statement.getLong(scriptMaskIndex);
                            channel = new ChannelEntity(id, sourceId, name, streamUrl, kind, tvgId, logoUrl, groupTitle, stableKey, sortIndex, providerStreamId, categoryIndex, addedAt, searchTitle, identityYear, scriptMask);
                        } else {
                            channel = null;
                        }
                    }
                    finally {
                        statement.close();
                    }
                    return channel;
                }
                // The only multi-row read: Q is looped until it returns false, adding one
                // CategoryOverride per row, so no match gives an empty list rather than null.
                case 0: {
                    ky3 statement = connection.W("SELECT * FROM category_overrides WHERE profileId = ? AND kind = ?");
                    ArrayList<CategoryOverride> list;
                    try {
                        statement.i(1, this.profileId);
                        statement.m(this.key, 2);
                        int profileIdIndex = kr2.k(statement, "profileId");
                        int kindIndex = kr2.k(statement, "kind");
                        int originalTitleIndex = kr2.k(statement, "originalTitle");
                        int customNameIndex = kr2.k(statement, "customName");
                        int isHiddenIndex = kr2.k(statement, "isHidden");
                        int userOrderIndex = kr2.k(statement, "userOrder");
                        list = new ArrayList<>();
                        while (statement.Q()) {
                            long rowProfileId = statement.getLong(profileIdIndex);
                            String kind = statement.n(kindIndex);
                            String originalTitle = statement.n(originalTitleIndex);
                            String customName = statement.isNull(customNameIndex) ? null : statement.n(customNameIndex);
                            boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                            // A NULL userOrder stays null, which is kept distinct from an order of
                            // 0.
                            Integer userOrder = statement.isNull(userOrderIndex) ? null : Integer.valueOf((int) statement.getLong(userOrderIndex));
                            list.add(new CategoryOverride(rowProfileId, kind, originalTitle, customName, isHidden, userOrder));
                        }
                    }
                    finally {
                        statement.close();
                    }
                    return list;
                }
                // Reached by any caseId outside 0 to 14. It sets last_enqueue_time to profileId on
                // the workspec row whose id is key and, unlike case 14, returns Unit.
                default: {
                    ky3 statement = connection.W("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                    try {
                        statement.i(1, this.profileId);
                        statement.m(this.key, 2);
                        statement.Q();
                    }
                    finally {
                        statement.close();
                    }
                    return unit;
                }
            }
        }
        catch (Throwable thrown) {
            // Every throwable, including failed casts, leaves as the same object; sneakyThrow lets
            // a checked exception escape without being declared or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from Kotlin callees unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time. The RuntimeException return
        // type exists only so that callers can write throw in front of the call.
        throw (T) thrown;
    }
}
