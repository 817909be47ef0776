package unnamed;

import androidx.room.util.SQLiteStatementUtil;

/** Stands in for a merged obfuscated helper class; members called here: k is Room's getColumnIndexOrThrow. */
public final class kr2 {
    public static int k(ky3 statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement.statement, name);
    }
}
