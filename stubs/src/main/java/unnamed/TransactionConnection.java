package unnamed;

import androidx.room.Transactor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Room's Transactor under the name its compiled callers use, with the caller's
 * continuation passed in: hands on to the connection Room lent.
 */
public final class TransactionConnection extends SqlConnection {
    public final Transactor transactor;

    public TransactionConnection(Transactor transactor) {
        super(transactor);
        this.transactor = transactor;
    }

    public Object isInTransaction(Object continuation) {
        return transactor.inTransaction((Continuation) continuation);
    }

    /** block is a suspending function of the transaction's scope. */
    public Object runTransaction(Transactor.SQLiteTransactionType mode, Object block, Object continuation) {
        return transactor.withTransaction(mode, (Function2) block, (Continuation) continuation);
    }
}
