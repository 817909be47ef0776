/*
 * Holds one state field, and valueOffset caches that field's memory offset, looked up once by
 * name.
 */
package unnamed;

public final class ValueHolder {
    public static final long valueOffset = UnsafeHolder.offset(ValueHolder.class, "userCancellableContinuation");
    public StateValue userCancellableContinuation;
}
