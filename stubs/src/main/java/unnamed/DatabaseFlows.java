package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * Stands in for Room's createFlow (invented name): the block runs again whenever one of the tables
 * changes, and gets the connection as iy3, which blocks written with the real names take as is.
 */
public final class DatabaseFlows {
    public static Flow query(RoomDatabase database, String[] tableNames, Function1 block) {
        return FlowUtil.createFlow(database, false, tableNames, connection -> block.invoke(new iy3(connection)));
    }
}
