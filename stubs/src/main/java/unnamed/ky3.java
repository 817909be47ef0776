package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * Stands in for androidx.sqlite.SQLiteStatement under the name: i is bindLong, m
 * bindText and d bindDouble (these two take the value first), f bindNull, Q step, n getText.
 */
public final class ky3 {
    public final SQLiteStatement statement;

    public ky3(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void i(int index, long value) {
        statement.bindLong(index, value);
    }

    public void m(String value, int index) {
        statement.bindText(index, value);
    }

    public void d(double value, int index) {
        statement.bindDouble(index, value);
    }

    public void f(int index) {
        statement.bindNull(index);
    }

    public boolean Q() {
        return statement.step();
    }

    public String n(int index) {
        return statement.getText(index);
    }

    public long getLong(int index) {
        return statement.getLong(index);
    }

    public double getDouble(int index) {
        return statement.getDouble(index);
    }

    public boolean isNull(int index) {
        return statement.isNull(index);
    }

    public void close() {
        statement.close();
    }
}
