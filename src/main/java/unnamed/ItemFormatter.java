package unnamed;

/** A joinToString transform: one item as text. */
public interface ItemFormatter extends kotlin.jvm.functions.Function1 {
}
