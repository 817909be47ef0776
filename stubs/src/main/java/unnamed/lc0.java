package unnamed;

/** Stands in for the compiler's no-when-branch thrower: a throws NoWhenBranchMatchedException. */
public final class lc0 {
    public static void a() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
