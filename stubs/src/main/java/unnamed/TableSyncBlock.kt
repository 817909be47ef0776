// Stands in for the transaction block of Room's TriggerBasedInvalidationTracker.syncTriggers,
// internal to Room (invented name): puts in place or removes the triggers that mark a table changed
// in room_table_modification_log.
package unnamed

import androidx.room.TransactionScope

class TableSyncBlock(
    val changes: Array<TableChange?>,
    val hub: TableObserverHub,
    val connection: TransactionConnection,
    completion: Continuation?,
) : suspend (TransactionScope<Any?>) -> Any? {
    override suspend fun invoke(scope: TransactionScope<Any?>): Any? {
        changes.forEachIndexed { tableId, change ->
            val table = hub.tableNames[tableId]
            if (change == TableChange.ADD) {
                scope.usePrepared("INSERT OR IGNORE INTO room_table_modification_log VALUES($tableId, 0)") { it.step() }
            }
            for (trigger in arrayOf("UPDATE", "DELETE", "INSERT")) {
                val name = "room_table_modification_trigger_${table}_$trigger"
                val sql = when (change) {
                    TableChange.ADD -> "CREATE TEMP TRIGGER IF NOT EXISTS `$name` AFTER $trigger ON `$table` BEGIN UPDATE " +
                        "room_table_modification_log SET invalidated = 1 WHERE table_id = $tableId AND invalidated = 0; END"
                    TableChange.REMOVE -> "DROP TRIGGER IF EXISTS `$name`"
                    else -> null
                }
                if (sql != null) scope.usePrepared(sql) { it.step() }
            }
        }
        return Unit
    }
}
