package unnamed;

/** Stands in for kotlin.ResultKt.throwOnFailure under an invented name. */
public final class CallHelpers {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
