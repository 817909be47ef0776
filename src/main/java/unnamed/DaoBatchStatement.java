package unnamed;

import androidx.sqlite.SQLiteConnection;
import java.util.List;

/** Inserts a batch of channels rows through the channels DAO's adapter. */
public final class DaoBatchStatement implements jj1 {
    public final int kind;
    public final ChannelsDao_Impl dao;
    public final List batch;

    public DaoBatchStatement(int kind, ChannelsDao_Impl dao, List batch) {
        this.kind = kind;
        this.dao = dao;
        this.batch = batch;
    }

    @Override
    public final Object b(Object connection) {
        this.dao.getChannelAdapter().insert((SQLiteConnection) connection, (Iterable<?>) this.batch);
        return UnitValue.INSTANCE;
    }
}
