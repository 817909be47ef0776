package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Stands in for androidx.sqlite.SQLiteConnection under the name, W being prepare: wraps
 * the connection Room hands to a block, and is that connection for blocks using the real names.
 */
public final class iy3 implements SQLiteConnection {
    public final SQLiteConnection connection;

    public iy3(SQLiteConnection connection) {
        this.connection = connection;
    }

    public ky3 W(String sql) {
        return new ky3(connection.prepare(sql));
    }

    @Override
    public SQLiteStatement prepare(String sql) {
        return connection.prepare(sql);
    }

    @Override
    public void close() {
        connection.close();
    }
}
