package unnamed;

/** Stands in for kotlin.ResultKt.throwOnFailure under an invented name (two spellings). */
public final class ResultChecks {
    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
