package unnamed;

import java.util.Map;
import java.util.Set;

/** Stands in for androidx.room.InvalidationTracker under the name the database classes use. */
public class TableChangeTracker extends androidx.room.InvalidationTracker {
    public TableChangeTracker(androidx.room.RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
