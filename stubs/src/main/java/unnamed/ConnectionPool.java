package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Room's ConnectionPool under the name its compiled callers use, with the caller's
 * continuation passed in: lends a connection, as a TransactionConnection, to block (a suspending
 * function of it).
 */
public final class ConnectionPool {
    public final androidx.room.coroutines.ConnectionPool pool;

    public ConnectionPool(androidx.room.coroutines.ConnectionPool pool) {
        this.pool = pool;
    }

    public Object useConnection(boolean readOnly, Object block, Object continuation) {
        return pool.useConnection(readOnly, (transactor, inner) -> ((Function2) block).invoke(new TransactionConnection((androidx.room.Transactor) transactor), inner), (Continuation) continuation);
    }
}
