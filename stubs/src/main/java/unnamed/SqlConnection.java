package unnamed;

import androidx.room.PooledConnection;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Room's PooledConnection under the name its compiled callers use, with the caller's
 * continuation passed in: hands on to the connection Room lent.
 */
public class SqlConnection {
    public final PooledConnection connection;

    public SqlConnection(PooledConnection connection) {
        this.connection = connection;
    }

    public Object usePrepared(String sql, Function1 block, Object continuation) {
        return connection.usePrepared(sql, block, (Continuation) continuation);
    }
}
