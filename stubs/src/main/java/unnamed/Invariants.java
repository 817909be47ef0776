package unnamed;

/** Stands in for Kotlin's NoWhenBranchMatchedException throw under the name Invariants.fail. */
public final class Invariants {
    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
