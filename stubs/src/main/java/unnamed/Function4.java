package unnamed;

/** Stands in for kotlin.jvm.functions.Function4 for the raw Java implementers beside a SuspendLambda. */
public interface Function4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
