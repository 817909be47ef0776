package unnamed;

/** Stands in for kotlin.Function, the common supertype of the function types (obfuscated name). */
public interface tj1 extends kotlin.Function<Object> {
}
