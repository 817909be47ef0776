package unnamed;

/** Stands in for a DrawScope.() -> Unit draw block under the name Sink (Canvas's onDraw). */
public interface Sink extends kotlin.jvm.functions.Function1 {
}
