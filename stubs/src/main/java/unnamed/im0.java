package unnamed;

/** Stands in for kotlin.coroutines.intrinsics' COROUTINE_SUSPENDED marker (obfuscated name). */
public final class im0 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
