package unnamed;

/** The composition local of the catalogue's FocusMemory, provided by the home screen (none by default). */
public final class FocusMemoryLocals {
    public static final b31 LocalFocusMemory = new b31(null);
}
