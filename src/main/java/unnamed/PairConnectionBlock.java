package unnamed;

import androidx.sqlite.SQLiteConnection;
import java.util.List;

/** Inserts PopularTitlesDao_Impl's items through its adapter. */
public final class PairConnectionBlock implements jj1 {
    public final int kind;
    public final PopularTitlesDao_Impl processor;
    public final List items;

    public PairConnectionBlock(int kind, PopularTitlesDao_Impl processor, List items) {
        this.kind = kind;
        this.processor = processor;
        this.items = items;
    }

    @Override
    public final Object b(Object connection) {
        this.processor.getInsertAdapter().insert((SQLiteConnection) connection, (Iterable<?>) this.items);
        return UnitValue.INSTANCE;
    }
}
