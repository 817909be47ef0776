package unnamed;

/** Stands in for the compiler's NoWhenBranchMatchedException throw under the name Branches.unreachable. */
public final class Branches {
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
