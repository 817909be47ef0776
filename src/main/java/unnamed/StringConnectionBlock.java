/*
 * Runs one DELETE through the given SQLite connection, removing every popular_titles row whose
 * kind column equals the key, then returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Deletes the popular titles of one kind, before PopularTitlesDao_Impl stores the new list. */
public final class StringConnectionBlock implements Function1 {
    public final String key;
    public final int kind;

    public StringConnectionBlock(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("DELETE FROM popular_titles WHERE kind = ?");
        try {
            // The key fills the single placeholder as text.
            statement.bindText(1, this.key);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            // Closing in finally releases the statement even when step throws.
            statement.close();
        }
    }
}
