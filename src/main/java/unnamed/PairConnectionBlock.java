package unnamed;

import androidx.sqlite.SQLiteConnection;
import java.util.List;

/** Inserts BatchProcessor's items through its adapter. */
public final class PairConnectionBlock implements jj1 {
    public final int kind;
    public final BatchProcessor processor;
    public final List items;

    public PairConnectionBlock(int kind, BatchProcessor processor, List items) {
        this.kind = kind;
        this.processor = processor;
        this.items = items;
    }

    @Override
    public final Object b(Object connection) {
        this.processor.getResultCache().insert((SQLiteConnection) connection, (Iterable<?>) this.items);
        return UnitValue.INSTANCE;
    }
}
