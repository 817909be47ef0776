package unnamed;

/**
 * Stands in for kotlin.ResultKt.throwOnFailure and createFailure, which Kotlin code can't call by their real names,
 * and throwOnFailure of a LoadResult's Failure (dispatchFailure).
 */
public final class ResultKt {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** Throws the failure's error, as throwOnFailure does for a failed Result. */
    public static void dispatchFailure(Failure failure) {
        kotlin.ResultKt.throwOnFailure(kotlin.ResultKt.createFailure(failure.error));
    }
}
