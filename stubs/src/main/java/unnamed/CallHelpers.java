package unnamed;

/** Stands in for kotlin.ResultKt.throwOnFailure under an invented name; awaitTarget is SuspendTask kind 19's wait on its target. */
public final class CallHelpers {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object awaitTarget(TargetHandle handle, int attempts, kotlin.coroutines.Continuation continuation) {
        return handle.await(attempts, continuation);
    }
}
