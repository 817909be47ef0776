package unnamed;

/** Stands in for kotlin.jvm.functions.Function0 under the name Clock2. */
public interface Clock2 extends kotlin.jvm.functions.Function0 {
}
