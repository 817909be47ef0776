package unnamed;

/** Stands in for Compose's Int.sp and mutableStateOf under the name ComposeUtils. */
public final class ComposeUtils {
    public static long sp(int value) {
        return ox2.k(value);
    }

    public static MutableValue mutableStateOf(Object value) {
        return new MutableStateImpl(value, zy3.I);
    }
}
