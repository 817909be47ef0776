package unnamed;

/** Stands in for kotlin.ResultKt.throwOnFailure and createFailure, which Kotlin code can't call by their real names. */
public final class ResultKt {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
