/*
 * Writes a list of channel rows through the channels DAO's insert adapter, on whatever connection
 * it is invoked with.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Inserts a batch of channels rows through the channels DAO's adapter. */
public final class DaoBatchStatement implements Function1 {
    public final int kind;
    public final ChannelsDao_Impl dao;
    public final List batch;

    public DaoBatchStatement(int kind, ChannelsDao_Impl dao, List batch) {
        this.kind = kind;
        this.dao = dao;
        this.batch = batch;
    }

    @Override
    public final Object invoke(Object connection) {
        // The whole batch goes to the adapter in one call; batch is cast to Iterable, so it must
        // be a list of rows that adapter accepts.
        this.dao.getChannelAdapter().insert((SQLiteConnection) connection, (Iterable<?>) this.batch);
        return Unit.INSTANCE;
    }
}
