package unnamed;

import androidx.sqlite.SQLiteStatement;

/** Stands in for Room's SQLiteStatementUtil.getColumnIndexOrThrow (invented name). */
public final class ColumnIndex {
    public static int of(SQLiteStatement statement, String name) {
        return androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
