package unnamed;

/** Stands in for kotlin.ResultKt under an obfuscated name (merged class): s is throwOnFailure. */
public final class hs2 {
    public static void s(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
