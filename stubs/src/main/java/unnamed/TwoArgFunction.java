package unnamed;

/** Stands in for kotlin.jvm.functions.Function2 under the name TwoArgFunction. */
public interface TwoArgFunction extends kotlin.jvm.functions.Function2 {
}
