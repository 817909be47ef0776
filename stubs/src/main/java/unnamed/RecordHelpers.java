package unnamed;

/** Stands in for merged data-class helpers (Kotlin compiler output): a hashCode step and a toString field. */
public final class RecordHelpers {
    public static int mixLong(int acc, int multiplier, long value) {
        return DataClassSupport.hashLong(acc, multiplier, value);
    }

    public static void appendField(StringBuilder builder, String label, long value, String nextLabel) {
        DataClassSupport.appendLongField(builder, label, value, nextLabel);
    }
}
