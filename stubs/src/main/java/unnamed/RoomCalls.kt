// Stands in for Room's performSuspending, performInTransactionSuspending and createFlow under the
// names and parameter names the repositories call them by (transactionSuspend, runOnDatabase,
// DbAccess.perform; inTransactionSuspend; observeTables).
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

suspend fun <R> transactionSuspend(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
    performSuspending(db, readOnly, inTransaction, block)

suspend fun <R> runOnDatabase(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
    performSuspending(db, readOnly, inTransaction, block)

suspend fun <R> inTransactionSuspend(db: RoomDatabase, block: suspend () -> R): R =
    performInTransactionSuspending(db, block)

/**
 * Unlike Room's createFlow, whose caller chooses inTransaction, this stub always passes false, so
 * each emission's read runs outside a transaction.
 */
fun <R> observeTables(db: RoomDatabase, tableNames: Array<String>, fetcher: (SQLiteConnection) -> R): Flow<R> =
    createFlow(db, false, tableNames, fetcher)

object DbAccess {
    suspend fun perform(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, statement: (SQLiteConnection) -> Any?): Any? =
        performSuspending(db, readOnly, inTransaction, statement)
}
