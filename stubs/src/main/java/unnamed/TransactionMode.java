package unnamed;

import androidx.room.Transactor;

/** Stands in for Room's Transactor.SQLiteTransactionType under an invented name. */
public final class TransactionMode {
    public static final Transactor.SQLiteTransactionType IMMEDIATE = Transactor.SQLiteTransactionType.IMMEDIATE;
}
