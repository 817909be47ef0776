package unnamed;

import androidx.sqlite.SQLiteStatement;

/** Stands in for Room's SQLiteStatementUtil.getColumnIndexOrThrow (invented name). */
public final class StatementUtil {
    public static int columnIndex(SQLiteStatement statement, String name) {
        return androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
