package unnamed;

/** Stands in for the NoWhenBranchMatchedException a Kotlin when over a sealed type throws (invented name). */
public final class Exhaustive {
    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
