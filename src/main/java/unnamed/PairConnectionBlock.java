/*
 * Runs as a one-argument block on a SQLite connection: it passes the stored items to the DAO's
 * insert adapter on that connection and returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Inserts PopularTitlesDao_Impl's items through its adapter. */
public final class PairConnectionBlock implements Function1 {
    public final int kind;
    public final PopularTitlesDao_Impl processor;
    public final List items;

    public PairConnectionBlock(int kind, PopularTitlesDao_Impl processor, List items) {
        this.kind = kind;
        this.processor = processor;
        this.items = items;
    }

    @Override
    public final Object invoke(Object connection) {
        // The argument must be a SQLiteConnection or the cast throws.
        this.processor.getInsertAdapter().insert((SQLiteConnection) connection, (Iterable<?>) this.items);
        return Unit.INSTANCE;
    }
}
