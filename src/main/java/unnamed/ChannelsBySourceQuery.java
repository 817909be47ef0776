/*
 * Runs a prepared SQLite query on the given connection. It returns one ChannelEntry (id, name,
 * kind) for each VOD or SERIES channel of sourceId, unless showAll is false, in which case it
 * skips channels whose group title profileId has hidden for that kind.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class ChannelsBySourceQuery implements Function1 {

    public final long sourceId;
    public final boolean showAll;
    public final long profileId;

    /**
     * The arguments come in the order sourceId, profileId, showAll, which differs from the field
     * order.
     */
    public ChannelsBySourceQuery(long sourceId, long profileId, boolean showAll) {
        this.sourceId = sourceId;
        this.showAll = showAll;
        this.profileId = profileId;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare("\n        SELECT c.id, c.name, c.kind FROM channels c\n        WHERE c.sourceId = ?\n          AND c.kind IN ('VOD', 'SERIES')\n          AND (? OR c.groupTitle NOT IN (\n                SELECT o.originalTitle FROM category_overrides o\n                WHERE o.profileId = ? AND o.kind = c.kind AND o.isHidden = 1))\n        ");
        try {
            statement.bindLong(1, this.sourceId);
            // Binding 1 makes the OR true, so hidden groups are kept. With 0, the NOT IN subquery
            // drops channels whose groupTitle matches a hidden override of the same kind.
            statement.bindLong(2, this.showAll ? 1L : 0L);
            statement.bindLong(3, this.profileId);
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                arrayList.add(new ChannelEntry(statement.getLong(0), statement.getText(1), statement.getText(2)));
            }
            return arrayList;
        } finally {
            // The finally block releases the statement even when step or a getter throws.
            statement.close();
        }
    }
}
