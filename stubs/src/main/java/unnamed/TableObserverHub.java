package unnamed;

/**
 * Stands in for Room's TriggerBasedInvalidationTracker, internal to Room (invented name): the
 * tracked tables and their states.
 */
public final class TableObserverHub {
    public final String[] tableNames;
    public final TableTracker tracker;

    public TableObserverHub(String[] tableNames) {
        this.tableNames = tableNames;
        this.tracker = new TableTracker(tableNames.length);
    }
}
