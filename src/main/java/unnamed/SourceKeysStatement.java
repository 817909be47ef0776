package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs sql, which holds the source id's placeholder and then one per key, with sourceId and the
 * keys bound in that order.
 */
public final class SourceKeysStatement implements Function1 {
    public final String sql;
    public final long sourceId;
    public final List keys;
    public final int kind;

    public SourceKeysStatement(String sql, long sourceId, List keys, int kind) {
        this.sql = sql;
        this.sourceId = sourceId;
        this.keys = keys;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
        try {
            statement.bindLong(1, this.sourceId);
            int index = 2;
            for (Object key : this.keys) {
                statement.bindText(index, (String) key);
                index++;
            }
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
