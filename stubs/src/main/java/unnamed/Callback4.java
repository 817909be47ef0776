package unnamed;

/** Stands in for kotlin.jvm.functions.Function4 under the name Callback4. */
public interface Callback4 extends kotlin.jvm.functions.Function4 {
}
