/*
 * Runs a parameterized SQLite query for the channels of one source and kind and maps each row to a
 * ChannelWithFavorite. The query filters by name text, hidden categories, a script bitmask and
 * optional duplicate collapsing, and caps each group title at 40 rows. The constructor captures
 * the filter values. invoke, given a SQLiteConnection, prepares the statement, binds the values,
 * reads rows in sortIndex order and closes the statement.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class ChannelListQuery implements Function1 {
    public final int collapseDuplicates;
    public final String kind;
    public final String query;
    public final long profileId;
    public final long sourceId;
    public final int scriptMask;

    public ChannelListQuery(long profileId, long sourceId, String kind, String query, int scriptMask, int collapseDuplicates) {
        this.profileId = profileId;
        this.sourceId = sourceId;
        this.kind = kind;
        this.query = query;
        this.scriptMask = scriptMask;
        this.collapseDuplicates = collapseDuplicates;
    }

    @Override
    public final Object invoke(Object database) {
        SQLiteConnection db = (SQLiteConnection)database;
        // Rows are numbered per groupTitle by sortIndex after the WHERE filters apply, so the
        // outer rowInCategory limit counts only surviving rows. The LEFT JOIN keeps channels with
        // no favorite, giving isFavorite 0 for them.
        SQLiteStatement statement = db.prepare("\n        SELECT * FROM (\n            SELECT c.*, (f.stableKey IS NOT NULL) AS isFavorite,\n                   ROW_NUMBER() OVER (PARTITION BY c.groupTitle ORDER BY c.sortIndex ASC) AS rowInCategory\n            FROM channels c\n            LEFT JOIN favorites f ON f.sourceId = c.sourceId AND f.stableKey = c.stableKey\n                  AND f.profileId = ?\n            WHERE c.sourceId = ?\n              AND c.kind = ?\n              AND (? = '' OR c.name LIKE '%' || ? || '%' ESCAPE '\\')\n              AND c.groupTitle NOT IN (\n                    SELECT o.originalTitle FROM category_overrides o\n                    WHERE o.profileId = ? AND o.kind = c.kind AND o.isHidden = 1)\n              AND (c.scriptMask = ? OR (? & c.scriptMask) = 0)\n              AND (? = 0 OR c.searchTitle = '' OR c.id = (\n                    SELECT v.id FROM channels v\n                    WHERE v.sourceId = c.sourceId AND v.kind = c.kind\n                      AND v.searchTitle = c.searchTitle AND v.identityYear = c.identityYear\n                    ORDER BY v.sortIndex ASC, v.id ASC LIMIT 1))\n        )\n        WHERE rowInCategory <= ?\n        ORDER BY sortIndex ASC\n        ");
        try {
            statement.bindLong(1, this.profileId);
            statement.bindLong(2, this.sourceId);
            statement.bindText(3, this.kind);
            // query fills two placeholders. An empty string turns the name filter off; otherwise
            // the name must contain query as a substring. % and _ in query still act as LIKE
            // wildcards unless preceded by a backslash.
            statement.bindText(4, this.query);
            statement.bindText(5, this.query);
            statement.bindLong(6, this.profileId);
            // A channel scriptMask of -1 always passes; any other mask passes only when it shares
            // no bits with this.scriptMask. Example with scriptMask 2: mask 1 gives 2 & 1 = 0 and
            // passes, mask 3 gives 2 and is dropped, mask -1 passes by equality.
            statement.bindLong(7, -1L);
            statement.bindLong(8, this.scriptMask);
            // 0 disables collapsing. Any other value keeps channels with an empty searchTitle.
            // Among channels sharing source, kind, searchTitle and identityYear, it keeps only the
            // one with the lowest sortIndex, with ties going to the lowest id.
            statement.bindLong(9, this.collapseDuplicates);
            // Each groupTitle contributes at most 40 rows.
            statement.bindLong(10, 40L);
            // Column positions are looked up once by name before stepping, so a missing column
            // throws here rather than per row.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int sourceIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sourceId");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int streamUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "streamUrl");
            int kindIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "kind");
            int tvgIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tvgId");
            int logoUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "logoUrl");
            int groupTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "groupTitle");
            int stableKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stableKey");
            int sortIndexIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sortIndex");
            int providerStreamIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "providerStreamId");
            int categoryIndexIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categoryIndex");
            int addedAtEpochMillisIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "addedAtEpochMillis");
            int searchTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "searchTitle");
            int identityYearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "identityYear");
            int scriptMaskIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scriptMask");
            int isFavoriteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFavorite");
            ArrayList result = new ArrayList();
            while (statement.step()) {
                // isFavorite comes from a SQL boolean expression, so it reads as 1 or 0.
                int isFavorite = (int)statement.getLong(isFavoriteIndex);
                boolean isFavoriteFlag = isFavorite != 0;
                // Only tvgId, logoUrl, providerStreamId, categoryIndex and addedAtEpochMillis are
                // null-checked; integer columns narrowed to int keep only their low 32 bits.
                ChannelEntity entry = new ChannelEntity(
                        statement.getLong(idIndex),
                        statement.getLong(sourceIdIndex),
                        statement.getText(nameIndex),
                        statement.getText(streamUrlIndex),
                        statement.getText(kindIndex),
                        statement.isNull(tvgIdIndex) ? null : statement.getText(tvgIdIndex),
                        statement.isNull(logoUrlIndex) ? null : statement.getText(logoUrlIndex),
                        statement.getText(groupTitleIndex),
                        statement.getText(stableKeyIndex),
                        (int)statement.getLong(sortIndexIndex),
                        statement.isNull(providerStreamIdIndex) ? null : statement.getText(providerStreamIdIndex),
                        statement.isNull(categoryIndexIndex) ? null : (int)statement.getLong(categoryIndexIndex),
                        statement.isNull(addedAtEpochMillisIndex) ? null : statement.getLong(addedAtEpochMillisIndex),
                        statement.getText(searchTitleIndex),
                        (int)statement.getLong(identityYearIndex),
                        (int)statement.getLong(scriptMaskIndex));
                result.add(new ChannelWithFavorite(entry, isFavoriteFlag));
            }
            return result;
        } finally {
            // The finally block releases the statement even when binding or reading throws.
            statement.close();
        }
    }
}
