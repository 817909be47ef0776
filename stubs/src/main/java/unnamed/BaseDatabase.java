package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.SQLiteConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.reflect.KClass;

/**
 * Stands in for androidx.room.RoomDatabase under the name the database classes use: a thin
 * adapter that hands Room 2.7's hooks to the overrides ZalvolioDatabase_Impl writes under other
 * names (createOpenHelper, getMigrations, and the two that already carry Room's Java names but
 * hold Kotlin classes), and clears the tables it lists.
 */
public abstract class BaseDatabase extends RoomDatabase {
    public abstract OpenHelper createOpenHelper();

    public abstract List getMigrations(LinkedHashMap autoMigrationSpecs);

    /** Lets the open delegate, a class of its own here, start the tracker as Room's inner one does. */
    void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    /** Empties every table the tracker follows, as the generated override names them all. */
    @Override
    public void clearAllTables() {
        performClear(false, getInvalidationTracker().getTableNames$room_runtime_release());
    }

    @Override
    protected RoomOpenDelegateMarker createOpenDelegate() {
        return createOpenHelper();
    }

    @Override
    public List createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> specs) {
        return getMigrations(new LinkedHashMap<>(specs));
    }

    @Override
    public Set getRequiredAutoMigrationSpecClasses() {
        return getRequiredAutoMigrationSpecs();
    }

    @Override
    protected Map getRequiredTypeConverterClasses() {
        return getRequiredTypeConverters();
    }
}
