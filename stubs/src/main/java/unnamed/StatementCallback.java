package unnamed;

/** Stands in for a Room statement block, (SQLiteStatement) -> R, under an invented name. */
public interface StatementCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
