package unnamed;

/** Stands in for kotlin.ResultKt.throwOnFailure, which Kotlin code can't call by its real name. */
public final class ResultKt {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
