package unnamed;

/** Stands in for a DrawScope.() -> Unit draw block under the name Sink (Canvas's onDraw); accept hands it an int (SuspendTask kind 11). */
public interface Sink extends kotlin.jvm.functions.Function1 {
    default void accept(int value) {
        invoke(value);
    }
}
