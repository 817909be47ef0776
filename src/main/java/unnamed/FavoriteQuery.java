/*
 * Runs one of six fixed SQL statements on a SQLiteConnection, chosen by kind, using the profile
 * id, source id and text value captured in the constructor. invoke prepares the statement, binds
 * the captured values, steps it and maps the result. A finally block then closes the statement.
 * Kind 0 and the default branch return lists of row objects. Kinds 1 and 3 return a Boolean, and
 * kinds 2 and 4 delete rows and return Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavoriteQuery implements Function1 {
    /**
     * Selects the statement: 0 reads favorite channels, 1 and 3 run the same favorite check, 2
     * deletes a favorite and 4 deletes a feed row. Any other value, negative ones included, reads
     * resume positions.
     */
    public final int kind;
    public final long profileId;
    public final long sourceId;
    /**
     * Not only a stable key: the same text serves as the name search in case 0, as the rowId in
     * case 4 and as the kind value in the default branch.
     */
    public final String stableKey;

    public FavoriteQuery(int kind, long profileId, long sourceId, String stableKey) {
        this.kind = kind;
        this.profileId = profileId;
        this.sourceId = sourceId;
        this.stableKey = stableKey;
    }

    @Override
    public final Object invoke(Object db) {
        switch (this.kind) {
            case 0: {
                final SQLiteConnection connection = (SQLiteConnection) db;
                connection.getClass();
                // The INNER JOIN keeps only channels with a favorites row for this profile and a
                // matching sourceId and stableKey. isFavorite is the constant 1, so every returned
                // row comes back marked as a favorite.
                final String sql = "\n        SELECT c.*, 1 AS isFavorite\n        FROM channels c\n        INNER JOIN favorites f ON f.sourceId = c.sourceId AND f.stableKey = c.stableKey\n          AND f.profileId = ?\n        WHERE c.sourceId = ?\n          AND (? = '' OR c.name LIKE '%' || ? || '%' ESCAPE '\\')\n        ORDER BY c.kind ASC, c.sortIndex ASC\n        ";
                final long profileId = this.profileId;
                final long sourceId = this.sourceId;
                final String query = this.stableKey;
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    statement.bindLong(1, profileId);
                    statement.bindLong(2, sourceId);
                    // The same text is bound to both placeholders because each ? is bound
                    // separately. When the text is empty the first test passes for every row.
                    // Otherwise the name must contain it; for example, "news" matches "World news
                    // HD". A % or _ in the text acts as a wildcard unless a backslash, the
                    // declared escape character, comes before it.
                    statement.bindText(3, query);
                    statement.bindText(4, query);
                    // Column positions are looked up by name once, before the loop, so the row
                    // reads do not depend on the column order that c.* yields.
                    final int leadingIndex = StatementUtil.columnIndex(statement, "id");
                    final int sourceIdIndex = StatementUtil.columnIndex(statement, "sourceId");
                    final int nameIndex = StatementUtil.columnIndex(statement, "name");
                    final int streamUrlIndex = StatementUtil.columnIndex(statement, "streamUrl");
                    final int kindIndex = StatementUtil.columnIndex(statement, "kind");
                    final int optionalIndex = StatementUtil.columnIndex(statement, "tvgId");
                    final int logoUrlIndex = StatementUtil.columnIndex(statement, "logoUrl");
                    final int groupTitleIndex = StatementUtil.columnIndex(statement, "groupTitle");
                    final int stableKeyIndex = StatementUtil.columnIndex(statement, "stableKey");
                    final int sortIndexIndex = StatementUtil.columnIndex(statement, "sortIndex");
                    final int providerStreamIdIndex = StatementUtil.columnIndex(statement, "providerStreamId");
                    final int categoryIndexIndex = StatementUtil.columnIndex(statement, "categoryIndex");
                    final int addedAtIndex = StatementUtil.columnIndex(statement, "addedAtEpochMillis");
                    final int searchTitleIndex = StatementUtil.columnIndex(statement, "searchTitle");
                    final int identityYearIndex = StatementUtil.columnIndex(statement, "identityYear");
                    final int scriptMaskIndex = StatementUtil.columnIndex(statement, "scriptMask");
                    final int isFavoriteIndex = StatementUtil.columnIndex(statement, "isFavorite");
                    final ArrayList arrayList = new ArrayList<ChannelWithFavorite>();
                    while (statement.step()) {
                        // The flag is read as a number and compared with zero. For this query it
                        // is always 1.
                        final boolean favorite = ((int) statement.getLong(isFavoriteIndex)) != 0;
                        // tvgId, logoUrl, providerStreamId, categoryIndex and addedAtEpochMillis
                        // are checked with isNull and become null. The other columns are read
                        // directly, with integer columns narrowed to int.
                        final ChannelEntity channel = new ChannelEntity(statement.getLong(leadingIndex), statement.getLong(sourceIdIndex), statement.getText(nameIndex), statement.getText(streamUrlIndex), statement.getText(kindIndex), statement.isNull(optionalIndex) ? null : statement.getText(optionalIndex), statement.isNull(logoUrlIndex) ? null : statement.getText(logoUrlIndex), statement.getText(groupTitleIndex), statement.getText(stableKeyIndex), (int) statement.getLong(sortIndexIndex), statement.isNull(providerStreamIdIndex) ? null : statement.getText(providerStreamIdIndex), statement.isNull(categoryIndexIndex) ? null : Integer.valueOf((int) statement.getLong(categoryIndexIndex)), statement.isNull(addedAtIndex) ? null : Long.valueOf(statement.getLong(addedAtIndex)), statement.getText(searchTitleIndex), (int) statement.getLong(identityYearIndex), (int) statement.getLong(scriptMaskIndex));
                        final ChannelWithFavorite entry = new ChannelWithFavorite(channel, favorite);
                        arrayList.add(entry);
                    }
                    // If no favorite channel matches, the list is empty. Rows keep the query's
                    // order: kind first, then sortIndex.
                    return arrayList;
                } finally {
                    // Runs on every path, including the return above and any exception from
                    // binding, reading or stepping.
                    statement.close();
                }
            }
            case 1: {
                final SQLiteConnection connection = (SQLiteConnection) db;
                connection.getClass();
                // EXISTS yields exactly one row holding 0 or 1, so a single step is enough. If
                // step() returns false, the result stays false.
                final String sql = "SELECT EXISTS(SELECT 1 FROM favorites WHERE profileId = ? AND sourceId = ? AND stableKey = ?)";
                final long profileId = this.profileId;
                final long sourceId = this.sourceId;
                final String stableKey = this.stableKey;
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    statement.bindLong(1, profileId);
                    statement.bindLong(2, sourceId);
                    statement.bindText(3, stableKey);
                    boolean exists;
                    if (statement.step() && ((int) statement.getLong(0)) != 0) {
                        exists = true;
                    } else {
                        exists = false;
                    }
                    // The primitive is boxed to a Boolean because invoke returns Object.
                    return exists;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                final SQLiteConnection connection = (SQLiteConnection) db;
                connection.getClass();
                final String sql = "DELETE FROM favorites WHERE profileId = ? AND sourceId = ? AND stableKey = ?";
                final long profileId = this.profileId;
                final long sourceId = this.sourceId;
                final String stableKey = this.stableKey;
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    statement.bindLong(1, profileId);
                    statement.bindLong(2, sourceId);
                    statement.bindText(3, stableKey);
                    // One step executes the delete. A missing row is not an error, and the number
                    // of deleted rows is not read.
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                final SQLiteConnection connection = (SQLiteConnection) db;
                connection.getClass();
                // Same statement and bindings as case 1, so both kinds give the same answer for
                // the same fields.
                final String sql = "SELECT EXISTS(SELECT 1 FROM favorites WHERE profileId = ? AND sourceId = ? AND stableKey = ?)";
                final long profileId = this.profileId;
                final long sourceId = this.sourceId;
                final String stableKey = this.stableKey;
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    statement.bindLong(1, profileId);
                    statement.bindLong(2, sourceId);
                    statement.bindText(3, stableKey);
                    boolean exists;
                    if (statement.step() && ((int) statement.getLong(0)) != 0) {
                        exists = true;
                    } else {
                        exists = false;
                    }
                    return exists;
                } finally {
                    statement.close();
                }
            }
            case 4: {
                final SQLiteConnection connection = (SQLiteConnection) db;
                connection.getClass();
                final String sql = "DELETE FROM feed_rows WHERE profileId = ? AND sourceId = ? AND rowId = ?";
                final long profileId = this.profileId;
                final long sourceId = this.sourceId;
                // Here the captured text is matched against the rowId column of feed_rows.
                final String rowId = this.stableKey;
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    statement.bindLong(1, profileId);
                    statement.bindLong(2, sourceId);
                    statement.bindText(3, rowId);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            default: {
                final SQLiteConnection connection = (SQLiteConnection) db;
                connection.getClass();
                // Leaves out rows whose title is empty and puts the newest updatedAtEpochMillis
                // first. The bound LIMIT caps the number of rows.
                final String sql = "\n        SELECT * FROM resume_positions\n        WHERE profileId = ? AND sourceId = ? AND kind = ? AND title != ''\n        ORDER BY updatedAtEpochMillis DESC\n        LIMIT ?\n        ";
                final long profileId = this.profileId;
                final long sourceId = this.sourceId;
                final String kind = this.stableKey;
                // The cap is fixed at 200 rows for every caller.
                final long limit = 200L;
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    statement.bindLong(1, profileId);
                    statement.bindLong(2, sourceId);
                    statement.bindText(3, kind);
                    statement.bindLong(4, limit);
                    final int stableKeyIndex = StatementUtil.columnIndex(statement, "stableKey");
                    final int profileIdIndex = StatementUtil.columnIndex(statement, "profileId");
                    final int positionIndex = StatementUtil.columnIndex(statement, "positionMillis");
                    final int updatedAtIndex = StatementUtil.columnIndex(statement, "updatedAtEpochMillis");
                    final int sourceIdIndex = StatementUtil.columnIndex(statement, "sourceId");
                    final int kindIndex = StatementUtil.columnIndex(statement, "kind");
                    final int titleIndex = StatementUtil.columnIndex(statement, "title");
                    final int artworkUrlIndex = StatementUtil.columnIndex(statement, "artworkUrl");
                    final int durationIndex = StatementUtil.columnIndex(statement, "durationMillis");
                    final int seriesStableKeyIndex = StatementUtil.columnIndex(statement, "seriesStableKey");
                    final int seasonNumberIndex = StatementUtil.columnIndex(statement, "seasonNumber");
                    final int episodeNumberIndex = StatementUtil.columnIndex(statement, "episodeNumber");
                    final ArrayList arrayList = new ArrayList<ResumePosition>();
                    while (statement.step()) {
                        // artworkUrl, seriesStableKey, seasonNumber and episodeNumber may be NULL
                        // and map to null. Season and episode numbers are narrowed to Integer.
                        final ResumePosition position = new ResumePosition(statement.getText(stableKeyIndex), statement.getLong(profileIdIndex), statement.getLong(positionIndex), statement.getLong(updatedAtIndex), statement.getLong(sourceIdIndex), statement.getText(kindIndex), statement.getText(titleIndex), statement.isNull(artworkUrlIndex) ? null : statement.getText(artworkUrlIndex), statement.getLong(durationIndex), statement.isNull(seriesStableKeyIndex) ? null : statement.getText(seriesStableKeyIndex), statement.isNull(seasonNumberIndex) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIndex)), statement.isNull(episodeNumberIndex) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIndex)));
                        arrayList.add(position);
                    }
                    // Holds at most 200 entries, and is empty when nothing matches.
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
